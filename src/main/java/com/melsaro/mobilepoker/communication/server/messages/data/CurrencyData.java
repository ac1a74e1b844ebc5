/*
 * Describes one currency received from the server and turns raw coin amounts into display strings.
 * For ring games an amount is divided by multiplier, formatted with up to numOfDecimal decimals,
 * and given its symbol before or after the number. Tournament mode skips the multiplier and symbol
 * and formats the raw number. shouldHideRealCurrency blanks the name and suppresses the symbol.
 * The display flags isTournament, shouldHideRealCurrency and globalShortenNumberEnabled have no
 * JsonProperty key, so they are set through setters, and the copy constructor carries them over.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.AccountType;
import com.melsaro.mobilepoker.storage.TableSettingsPreferenceStorage;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Locale;

public class CurrencyData implements Serializable {

    /**
     * Special id values: isInvalid compares id with INVALID_CURRENCY, and isVirtualCurrency
     * compares an id with VIRTUAL_CURRENCY_ID.
     */
    public static final int ALL_CURRENCIES = -1;
    public static final int INVALID_CURRENCY = -2;
    public static final int VIRTUAL_CURRENCY_ID = 255;
    public static final String CURRENCY_ICON_PREFIX = "currency_";
    /**
     * Suffix for amounts shown in big blinds, leading space included; removeBigBlindSymbolFromEnd
     * strips exactly this text again.
     */
    public static final String BB_SYMBOL = " BB";

    @JsonProperty("Code")
    private String code;
    @JsonProperty("Name")
    private String name;
    @JsonProperty("Symbol")
    private String symbol;
    /**
     * When true the symbol follows the number, otherwise it precedes it; both getRealValue and
     * getUserFriendlyValue read it.
     */
    @JsonProperty("SymbolAfter")
    private boolean addSymbolAfterValue;
    @JsonProperty("IsVisibleToClient")
    private boolean visibleToClient;
    @JsonProperty("DepositMin")
    private double depositMin;
    @JsonProperty("DepositMax")
    private double depositMax;
    @JsonProperty("WithdrawMin")
    private double withdrawMin;
    @JsonProperty("WithdrawMax")
    private double withdrawMax;
    /**
     * Maximum number of decimals shown when an amount is not a whole multiple of multiplier; zero
     * or a negative value means no decimals.
     */
    @JsonProperty("NbDecimalVisible")
    private int numOfDecimal;
    /**
     * Number of coins per displayed unit. It defaults to 1 so amounts show unchanged when the
     * server omits it, and it serves as both divisor and modulus in getUserFriendlyValue.
     */
    @JsonProperty("Multiplier")
    private int multiplier = 1;
    @JsonProperty("Iso")
    private String iso;
    @JsonProperty("Id")
    private int id;
    /**
     * When true, formatting bypasses multiplier, decimal pattern and symbol, and
     * getValueFromUserFriendly just casts the value.
     */
    private boolean isTournament;
    private boolean shouldHideRealCurrency;
    /**
     * Global shortening switch; a caller can turn shortening off for one call through
     * overrideShouldShorten but can never turn it on.
     */
    private boolean globalShortenNumberEnabled;

    public CurrencyData() {
    }

    /**
     * Copies the server fields and also the three display flags that have no JSON key.
     */
    public CurrencyData(CurrencyData currencyData) {
        this.id = currencyData.id;
        this.code = currencyData.code;
        this.name = currencyData.name;
        this.symbol = currencyData.symbol;
        this.addSymbolAfterValue = currencyData.addSymbolAfterValue;
        this.multiplier = currencyData.multiplier;
        this.numOfDecimal = currencyData.numOfDecimal;
        this.iso = currencyData.iso;
        this.isTournament = currencyData.isTournament;
        this.shouldHideRealCurrency = currencyData.shouldHideRealCurrency;
        this.depositMax = currencyData.depositMax;
        this.withdrawMax = currencyData.withdrawMax;
        this.depositMin = currencyData.depositMin;
        this.withdrawMin = currencyData.withdrawMin;
        this.globalShortenNumberEnabled = currencyData.globalShortenNumberEnabled;
    }

    public void setTournament(boolean isTournament) {

        this.isTournament = isTournament;
    }

    public boolean shouldShortenNumbers() {
        return globalShortenNumberEnabled;
    }

    public void setGlobalShortenNumberEnabled(boolean globalShortenNumberEnabled) {
        this.globalShortenNumberEnabled = globalShortenNumberEnabled;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        // An empty name here also makes toString, and the CASH_ON_TABLE branch of
        // getCurrencyNamePretty, return an empty string.
        return shouldHideRealCurrency ? "" :  name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setAddSymbolAfterValue(boolean addSymbolAfterValue) {
        this.addSymbolAfterValue = addSymbolAfterValue;
    }


    public double getWithdrawMin() {
        return withdrawMin;
    }

    public void setWithdrawMin(double withdrawMin) {
        this.withdrawMin = withdrawMin;
    }

    public double getWithdrawMax() {
        return withdrawMax;
    }

    public void setWithdrawMax(double withdrawMax) {
        this.withdrawMax = withdrawMax;
    }

    public double getDepositMin() {
        return depositMin;
    }

    public void setDepositMin(double depositMin) {
        this.depositMin = depositMin;
    }

    public double getDepositMax() {
        return depositMax;
    }

    public void setDepositMax(double depositMax) {
        this.depositMax = depositMax;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    public void setNumOfDecimal(int numOfDecimal) {
        this.numOfDecimal = numOfDecimal;
    }

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public boolean isVisibleToClient() {
        return visibleToClient;
    }

    public void setShouldHideRealCurrency(boolean shouldHideRealCurrency) {
        this.shouldHideRealCurrency = shouldHideRealCurrency;
    }

    public String getUserFriendlyValueWitRespectToTournament(double valueInCoins) {
        return getUserFriendlyValueWitRespectToTournament(valueInCoins, false);
    }

    /**
     * Passes overrideShouldShorten as true, so shortening then depends only on the global flag.
     */
    public String getUserFriendlyValueWitRespectToTournament(double valueInCoins, boolean showSymbol) {
        return getUserFriendlyValueWitRespectToTournament(valueInCoins, showSymbol, true);
    }

    /**
     * Reads both big-blind display preferences from storage on every call.
     */
    public String getUserFriendlyValueWitRespectToTournament(double valueInCoins, long blind, Context context) {
        TableSettingsPreferenceStorage preferenceStorage = new TableSettingsPreferenceStorage(context);
        boolean showBbValueOnTournament = preferenceStorage.getBBsTournamentStatus();
        boolean showBbValueOnRing = preferenceStorage.getBBsRingStatus();
        // Picks the tournament or the ring preference by isTournament; only the matching one
        // decides whether big blinds are shown.
        if ((isTournament && showBbValueOnTournament) || (!isTournament && showBbValueOnRing)) {
            // Divides by blind * 2 and always allows shortening: 1000 coins with blind 50 gives
            // 1000 / 100 = 10 followed by " BB".
            return FormattingUtil.getFormattedValue(valueInCoins / (blind * 2), true) + BB_SYMBOL;
        } else {
            // Otherwise formats as plain coins without a symbol.
            return getUserFriendlyValueWitRespectToTournament(valueInCoins, false, true);
        }
    }

    public String getUserFriendlyValueWitRespectToTournament(double valueInCoins, boolean showSymbol, boolean overrideShouldShorten) {

        // Shortening needs both the global setting and the caller's permission.
        boolean shouldShortenEnabled = globalShortenNumberEnabled && overrideShouldShorten;

        if (!isTournament) {
            return getUserFriendlyValue(valueInCoins, showSymbol, shouldShortenEnabled);
        } else {
            return FormattingUtil.getFormattedValue(valueInCoins, shouldShortenEnabled);
        }
    }

    /**
     * Does no multiplier division and uses no decimal pattern; the double is concatenated as Java
     * prints it, so 3 with a leading symbol "$" gives "$3.0" and 2.5 gives "$2.5".
     */
    public String getRealValue(double value, boolean showSymbol) {
        String returnedValue;

        if (showSymbol && !shouldHideRealCurrency) {
            if (addSymbolAfterValue) {
                returnedValue = value + symbol;
            } else {
                returnedValue = symbol + value;
            }
        } else {
            returnedValue = String.valueOf(value);
        }

        return returnedValue;
    }

    public String getUserFriendlyValue(double value) {
        return getUserFriendlyValue(value, false);
    }

    public String getUserFriendlyValue(double value, boolean showSymbol) {
        return getUserFriendlyValue(value, showSymbol, true);
    }

    public String getUserFriendlyValue(double value, boolean showSymbol, boolean overrideShouldShorten) {

        boolean shouldShortenEnabled = globalShortenNumberEnabled && overrideShouldShorten;

        String returnedValue;

        String formatPattern;
        // Whole multiples of multiplier get "#.#". With multiplier 100, an amount of 500 gives
        // "#.#" and the quotient 5.0. An amount of 150 with numOfDecimal 2 gives "#.##" and the
        // quotient 1.5. With numOfDecimal 0 it gives "#" and still passes 1.5.
        if (value % multiplier == 0) {
            formatPattern = "#.#";
        } else if (numOfDecimal > 0) {
            // Turns an array of numOfDecimal NUL characters into that many '#' characters, so 3
            // decimals give "#.###".
            formatPattern = "#." + new String(new char[numOfDecimal]).replace("\0", "#");
        } else {
            formatPattern = "#";
        }

        returnedValue = FormattingUtil.getFormattedValue(formatPattern, value / multiplier, shouldShortenEnabled);

        // The symbol is only joined to the already formatted number by %s, so "1.5" with the
        // symbol after becomes "1.5" followed by the symbol.
        if (showSymbol && !shouldHideRealCurrency) {
            if (addSymbolAfterValue) {
                returnedValue = String.format(Locale.getDefault(), "%s%s", returnedValue, symbol);
            } else {
                returnedValue = String.format(Locale.getDefault(), "%s%s", symbol, returnedValue);
            }
        }

        return returnedValue;
    }

    /**
     * Inverse of getUserFriendlyValue. For example, 1.5 with multiplier 100 gives 150 coins. The
     * result truncates toward zero.
     */
    public long getValueFromUserFriendly(double userVal) {
        // The product is taken in BigDecimal from the decimal form of the double, so 0.29 with
        // multiplier 100 yields 29. Plain double arithmetic gives 28.999999999999996, which
        // truncates to 28.
        if (!isTournament) {
            return BigDecimal.valueOf(userVal).multiply(BigDecimal.valueOf(multiplier)).longValue();
        }
        return (long) userVal;
    }

    public String getStakeTitle(double anteInCoins) {
        // The second figure is twice the first, so an ante of 25 produces the formatted values of
        // 25 and 50 joined by " / ".
        return getUserFriendlyValue(anteInCoins) + " / " + getUserFriendlyValue(anteInCoins * 2);
    }

    @Override
    public String toString() {
        return getName();
    }

    public static String removeBigBlindSymbolFromEnd(String textWithBigBlind) {
        // Null becomes an empty string; String.replace removes every occurrence of " BB", not only
        // a trailing one.
        if (textWithBigBlind != null && textWithBigBlind.contains(BB_SYMBOL)) {
            return textWithBigBlind.replace(BB_SYMBOL, "");
        } else if (textWithBigBlind == null) {
            return "";
        }

        return textWithBigBlind;
    }

    public boolean isInvalid() {
        return id == INVALID_CURRENCY;
    }

    /**
     * Cash and points use localized resource strings, while CASH_ON_TABLE uses getName and is
     * blank when the real currency is hidden. An AccountType not listed here leaves the result
     * null.
     */
    public String getCurrencyNamePretty(AccountType accountType, Context context) {
        String currencyName = null;
        switch (accountType) {
            case CASH:
                currencyName = String.format(Locale.getDefault(), "%s", context.getString(R.string.available));
                break;
            case POINTS:
                currencyName = String.format(Locale.getDefault(), "%s", context.getString(R.string.loyalty_points));
                break;
            case CASH_ON_TABLE:
                currencyName = getName();
                break;
        }
        return currencyName;
    }

    public static boolean isVirtualCurrency(int id) {
        return id == VIRTUAL_CURRENCY_ID;
    }
}
