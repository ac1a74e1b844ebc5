/*
 * Formats doubles as display strings with US separators and optional K/M/B shortening, pulls a
 * number back out of text, and builds English ordinals such as "22nd". The one- and two-argument
 * getFormattedValue overloads both end in the three-argument version with DEFAULT_FORMAT.
 */
package com.melsaro.mobilepoker.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FormattingUtil {
    /**
     * "#.#" gives at most one fractional digit and drops a trailing zero, so with grouping on
     * 1234.56 prints as "1,234.6" and 5.0 as "5".
     */
    public static final String DEFAULT_FORMAT = "#.#";

    public static String getFormattedValue(String format, double value, boolean shouldShorten) {
        // Magnitudes below 1000, or any value when shortening is off, go through DecimalFormat;
        // NaN with shortening on fails this test and later falls through to return "".
        if ((Math.abs(value) < 1000) || !shouldShorten) {
            final DecimalFormatSymbols numberFormat = new DecimalFormatSymbols(Locale.US);
            numberFormat.setGroupingSeparator(',');
            numberFormat.setDecimalSeparator('.');
            final DecimalFormat decimalFormat = new DecimalFormat(format, numberFormat);
            // The pattern has no grouping separator of its own, so grouping by threes is switched
            // on here explicitly.
            decimalFormat.setGroupingSize(3);
            decimalFormat.setGroupingUsed(true);
            return decimalFormat.format(value);
        } else {
            // The sign is stripped and re-added to the result so the scale checks work on the
            // magnitude.
            boolean isNeg = value < 0? true : false;
            if (isNeg)
                value *= -1;

            final String[] shortNames = {"B", "M", "K"};
            final long[] scaleNumbers = {1000*1000*1000, 1000*1000, 1000};

            // Scales are tried largest first, and the first one the value reaches is used.
            for (int i = 0; i < scaleNumbers.length; i++) {
                final long number = scaleNumbers[i];
                final double delimitedValue = value / number;
                if (delimitedValue >= 1) {
                    // Truncates, never rounds: 1,999,999 gives beforeDot 1 and afterDot 999,999.
                    long beforeDot = (long) value / number;
                    long afterDot =  (long) value % number;

                    // Check digits after dot.
                    int upToDigit = String.valueOf(number).length() -1;
                    char show1 = '0';

                    // One decimal is shown only when the remainder has as many digits as the scale
                    // has zeros. For 1,234,567 at scale 1,000,000, afterDot 234,567 has 6 digits,
                    // so the result is "1.2M". For 1,034,567, afterDot 34,567 has 5 digits, show1
                    // stays '0' and the result is "1M".
                    if (String.valueOf(afterDot).length() == upToDigit)
                        show1 = String.valueOf(afterDot).charAt(0);

                    return (isNeg? "-" : "") + beforeDot + ((show1 == '0')? "" : "." + show1) + shortNames[i];
                }
            }
        }
        return "";
    }

    public static String getFormattedValue(final double value) {
        return getFormattedValue(value, false);
    }

    public static String getFormattedValue(final double value, boolean shouldShorten) {
        return getFormattedValue(DEFAULT_FORMAT, value, shouldShorten);
    }

    public static Double getValueFromString(final String stringWithNumber) {
        // Removes every character except digits and dots, so "1,234.5" becomes 1234.5 and a minus
        // sign is lost; text with nothing left throws NumberFormatException.
        return Double.valueOf(stringWithNumber.replaceAll("[^\\d.]", ""));
    }

    public static String formatOrderNumber(int number) {
        return number + getOrderNumberSuffix(number);
    }

    public static String getOrderNumberSuffix(int number) {
        String suffix = "th";
        // Only the last two digits matter: 11 to 13 take "th" (111 gives "111th"), otherwise the
        // last digit picks st, nd or rd. Negative input leaves a non-positive remainder and always
        // gets "th".
        number = number % 100;

        if (number >= 11 && number <= 13) {
            suffix = "th";
        } else {
            switch (number % 10) {
                case 1:
                    suffix = "st";
                    break;

                case 2:
                    suffix = "nd";
                    break;

                case 3:
                    suffix = "rd";
                    break;

                default:
                    suffix = "th";
                    break;
            }
        }
        return suffix;
    }

}
