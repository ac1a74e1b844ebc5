/*
 * Formats and checks tournament values for the screens: buy-in texts from a currency and fee
 * percentage, rebuy and double-rebuy eligibility, parsing of server timestamps into Date, and
 * countdown and date texts. Buy-in texts all go through CurrencyData.getUserFriendlyValue, and the
 * two getBuyInTitle forms and getFormattedBuyInTitle build on one another. Both public parse
 * methods share one private parser and differ only in the zone assumed when a timestamp carries
 * none. Date formatters are created on each call and nothing is cached.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TournamentUtil {
    private static final String TAG = "TournamentUtil";

    /**
     * Day and month without a year for lobby rows; DATE_TIME_FORMAT adds the year and the seconds.
     */
    private static final String LOBBY_DATE_FORMAT = "dd.MM. HH:mm";
    private static final String DATE_TIME_FORMAT = "dd.MM.yyyy. HH:mm:ss";

    /**
     * ISO-8601 style timestamps as the server sends them: "2024-03-05T14:07:09",
     * "2024-03-05 14:07:09", with optional fraction of a second (up to 9 digits) and an optional
     * "Z" or "+hh:mm" zone.
     */
    private static final Pattern DATE_PATTERN = Pattern.compile(
            "^(\\d{4})-(\\d{1,2})-(\\d{1,2})[T ](\\d{1,2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d{1,9}))?)?\\s*(Z|[+-]\\d{2}(?::?\\d{2})?)?$");

    /**
     * Buy-in without currency symbol, e.g. "10+1" for an entry fee of 10 and a house fee
     * percentage of 0.1.
     */
    public static String getBuyInTitle(CurrencyData currencyData, double entryFee, double houseFeePercentage) {
        return getBuyInTitle(currencyData, false, entryFee, houseFeePercentage);
    }

    /**
     * Entry fee plus house fee, where the house fee is the entry fee times the percentage value.
     * Only the entry fee gets the symbol ("$10+1"); with no house fee only the entry fee is shown.
     */
    public static String getBuyInTitle(CurrencyData currencyData, boolean showSymbol, double entryFee, double houseFeePercentage) {
        String buyIn = currencyData.getUserFriendlyValue(entryFee, showSymbol);
        // With entry fee 10 and percentage 0.1 the house fee is 1. A zero or negative percentage
        // leaves it out, and so does a zero entry fee.
        double houseFee = entryFee * houseFeePercentage;
        if (houseFee > 0) {
            buyIn += "+" + currencyData.getUserFriendlyValue(houseFee, false);
        }
        return buyIn;
    }

    /**
     * Like getBuyInTitle, except that ticket-only registration shows the "ticket only" text and a
     * free initial buy shows a zero amount.
     */
    public static String getFormattedBuyInTitle(Context context, CurrencyData currencyData, boolean showSymbol,
                                                double entryFee, boolean registrationOnlyTickets,
                                                boolean initialBuyFree, double houseFeePercentage) {
        // Ticket-only takes precedence over a free initial buy, and neither case looks at the
        // fees.
        if (registrationOnlyTickets) {
            return context.getString(R.string.ticket_only);
        }
        if (initialBuyFree) {
            return currencyData.getUserFriendlyValue(0, showSymbol);
        }
        return getBuyInTitle(currencyData, showSymbol, entryFee, houseFeePercentage);
    }

    /**
     * True when the player has rebuys left and the money covers one rebuy: the entry fee, plus the
     * house fee unless the tournament charges no fees on rebuys and add-ons.
     */
    public static boolean canRebuy(TournamentSummaries tournamentSummaries, long money, PlayerData player) {
        if (tournamentSummaries == null) {
            return false;
        }
        // Without a player the limit is not checked, only the money. The limit counts rebuys
        // already taken, so a limit of 2 blocks the third.
        if (player != null && player.getNbRebuy() >= tournamentSummaries.getReBuyNbLimit()) {
            return false;
        }
        double rebuyPrice = tournamentSummaries.getEntryFee();
        if (!tournamentSummaries.isNoFeesOnRebuyAndAddOn()) {
            // For example, entry fee 100 with 0.1 gives a price of 110, so money 105 is not
            // enough; with no fees on rebuys, 100 would do.
            rebuyPrice += (double) tournamentSummaries.getEntryFee() * tournamentSummaries.getHouseFeePercentage();
        }
        return money >= rebuyPrice;
    }

    /**
     * A double rebuy is offered only in double-rebuy tournaments, and only when the rebuy period
     * ends by the end of the current break, so this break is the last chance to rebuy.
     */
    public static boolean isAbleToTakeDoubleReBuy(TournamentSummaries tournamentSummaries, long rebuyEndTime, long breakEnd) {
        return tournamentSummaries != null
                && tournamentSummaries.isDoubleRebuy()
                && rebuyEndTime <= breakEnd;
    }

    /**
     * Parses a server timestamp; one without a zone is read in the device time zone. Returns null
     * for null or malformed input.
     */
    public static Date parseDate(String date) {
        return parse(date, TimeZone.getDefault());
    }

    /**
     * Parses a server timestamp as an instant; one without a zone is read as UTC. Returns null
     * for null or malformed input.
     */
    public static Date parseDate3(String date) {
        return parse(date, TimeZone.getTimeZone("UTC"));
    }

    private static Date parse(String date, TimeZone defaultTimeZone) {
        if (date == null) {
            return null;
        }
        // The string is trimmed first, so surrounding spaces are accepted; anything else the
        // pattern rejects gives null.
        Matcher matcher = DATE_PATTERN.matcher(date.trim());
        if (!matcher.matches()) {
            PokerLog.d(TAG, "Unparseable date: " + date);
            return null;
        }

        String zone = matcher.group(8);
        TimeZone timeZone;
        if (zone == null) {
            timeZone = defaultTimeZone;
        } else if ("Z".equals(zone)) {
            timeZone = TimeZone.getTimeZone("UTC");
        } else {
            // Offsets come as "+05:30", "+0530" or "+05". Removing the colon gives "+0530" or
            // "+05", and the short form gets "00" minutes, so the id always has the form
            // "GMT+hh:mm".
            String offset = zone.replace(":", "");
            String minutes = offset.length() > 3 ? offset.substring(3) : "00";
            timeZone = TimeZone.getTimeZone("GMT" + offset.substring(0, 3) + ":" + minutes);
        }

        Calendar calendar = new GregorianCalendar(timeZone);
        // clear resets every field, so none keeps a value from the current time. Non-lenient mode
        // makes getTime reject out-of-range parts such as month 13 or hour 25 instead of rolling
        // them over.
        calendar.clear();
        calendar.setLenient(false);
        String seconds = matcher.group(6);
        String fraction = matcher.group(7);
        int millis = 0;
        if (fraction != null) {
            // The fraction is padded and cut to three digits: "5" becomes 500 ms and "123456"
            // becomes 123 ms, so digits past the milliseconds are dropped, not rounded.
            millis = Integer.parseInt((fraction + "00").substring(0, 3));
        }
        // Calendar months are zero-based, hence the minus one on group 2.
        calendar.set(Integer.parseInt(matcher.group(1)),
                Integer.parseInt(matcher.group(2)) - 1,
                Integer.parseInt(matcher.group(3)),
                Integer.parseInt(matcher.group(4)),
                Integer.parseInt(matcher.group(5)),
                seconds != null ? Integer.parseInt(seconds) : 0);
        calendar.set(Calendar.MILLISECOND, millis);
        try {
            // Non-lenient validation happens here, not in set, so this is where a bad field
            // throws.
            return calendar.getTime();
        } catch (IllegalArgumentException e) {
            PokerLog.d(TAG, "Invalid date: " + date);
            return null;
        }
    }

    /**
     * Milliseconds from the first date to the second; negative when the second is earlier, 0
     * when either is null.
     */
    public static long getTimeDifference(Date from, Date to) {
        if (from == null || to == null) {
            return 0;
        }
        return to.getTime() - from.getTime();
    }

    /**
     * Start date for a lobby row, e.g. "05.03. 14:07"; "" for a null date.
     */
    public static String dateToLobbyString(Date date) {
        if (date == null) {
            return "";
        }
        // Formats in the device time zone and locale, so the same Date shows a different clock
        // time on devices in other zones.
        return new SimpleDateFormat(LOBBY_DATE_FORMAT, Locale.getDefault()).format(date);
    }

    public static String millisToDateTime(long millis) {
        // millis is counted from the epoch and shown in the device time zone.
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Countdown text: "hh:mm:ss" with showHours, otherwise "mm:ss" with the hours counted into the
     * minutes, e.g. 4,530,000 ms gives "75:30". Negative values print as zero.
     */
    public static String printDifference(long differenceMillis, boolean showHours) {
        long millis = Math.max(differenceMillis, 0);
        // Seconds are always the remainder within the minute; only the hour and minute fields
        // differ between the two forms.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (showHours) {
            long hours = TimeUnit.MILLISECONDS.toHours(millis);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
        }
        // Hours fold into the minutes here, so the minutes field can exceed 59 and grow past two
        // digits.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }

    /**
     * Countdown text for a lobby row: "hh:mm:ss", preceded by the whole days as "2d" when the
     * start is a day or more away. Numbers are written in the locale of the given resources.
     */
    public static String printDifferenceForLobby(long differenceMillis, Resources resources) {
        // Numbers use the first locale of the resources' configuration; Locale.getDefault is only
        // the fallback when that list gives none.
        Locale locale = ConfigurationCompat.getLocales(resources.getConfiguration()).get(0);
        if (locale == null) {
            locale = Locale.getDefault();
        }
        long millis = Math.max(differenceMillis, 0);
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        long hours = TimeUnit.MILLISECONDS.toHours(millis) % 24;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        // For example, 183,845,000 ms is 2 days 3 h 4 min 5 s and prints "2d 03:04:05"; under a
        // day the days part is left out.
        if (days > 0) {
            return String.format(locale, "%dd %02d:%02d:%02d", days, hours, minutes, seconds);
        }
        return String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
