/*
 * Checks a field value against a rule string made of "|"-separated segments. When the field is
 * required, the value must be non-empty. A "number" or "any" keyword and the first "a-b" length
 * segment become an anchored regex, and "min:"/"max:" segments become numeric bounds. Each call
 * rebuilds errorMessage as a comma-joined description of the rules found, which callers read
 * through getErrorMessage after validate.
 */
package com.melsaro.mobilepoker.ui.cashier;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UIValidationController {

  private String errorMessage = null;


  public boolean validate(String data, String regex, boolean required) {

    // Optional fields pass at once without resetting errorMessage, so getErrorMessage still
    // returns the text from the previous call.
    if (!required)
      return true;

    if (TextUtils.isEmpty(regex)) {
      return !TextUtils.isEmpty(data);
    }

    StringBuilder resultRegex = new StringBuilder();

    resultRegex.append("^");

    boolean result = !TextUtils.isEmpty(data);

    // Reset here so text from an earlier call does not pile up, since later steps only append.
    errorMessage = "";

    if (regex.contains("number")) {
      resultRegex.append("[\\d/./,]");
      errorMessage = "Must be a number";
      // Runs before the pattern match; data that Long.parseLong rejects fails validation.
      try {
        result = result && checkMinMax(regex, data);
      } catch (NumberFormatException e) {
        result = false;
      }
    } else if (regex.contains("any")) {
      resultRegex.append(".");
      errorMessage = "Any char";
    }

    boolean noInterval = true;

    // Only the first segment containing a dash is used; for example "number|1-5" gives
    // "^[\d/./,]{1,5}$" and the message "Must be a number, Length: 1 - 5".
    if (regex.contains("-")) {
      String[] rules = regex.split("\\|");

      for (String rule : rules) {

        if (!rule.contains("-"))
          continue;

        String[] intervals = rule.split("-");

        resultRegex.append("{").append(intervals[0]).append(",").append(intervals[1]).append("}");

        if (!TextUtils.isEmpty(errorMessage)) {
          errorMessage += ", ";
        }
        errorMessage += "Length: " + intervals[0] + " - " + intervals[1];

        noInterval = false;

        break;
      }
    }

    // With no length segment, one or more characters of the chosen class are allowed.
    if (noInterval)
      resultRegex.append("+");

    resultRegex.append("$");

    // Returns only after the regex and message are complete, so a value that fails the bound check
    // still reports the full rule text.
    if (!result) {
      return false;
    }

    if (!TextUtils.isEmpty(resultRegex)) {
      Pattern pattern = Pattern.compile(resultRegex.toString());
      Matcher matcher = pattern.matcher(data);

      result = matcher.matches();
    }

    return result;
  }

  /**
   * Uses the first "min:" and the first "max:" segment; for example, with "number|min:10|max:100"
   * and data "50", the check 50 >= 10 && 50 <= 100 is true. A decimal such as "1.5" makes
   * Long.parseLong throw, and validate catches that.
   */
  private boolean checkMinMax(String regex, String data) {

    boolean minValid = true;

    if (regex.contains("min:")) {
      String[] rules = regex.split("\\|");

      for (String rule : rules) {

        if (!rule.contains("min:"))
          continue;

        String[] minArray = rule.split("min:");

        minValid = Long.parseLong(data) >= Long.parseLong(minArray[1]);

        if (!TextUtils.isEmpty(errorMessage)) {
          errorMessage += ", ";
        }
        errorMessage += "Min value: " + minArray[1];

        break;
      }
    }

    if (regex.contains("max:")) {
      String[] rules = regex.split("\\|");

      for (String rule : rules) {

        if (!rule.contains("max:"))
          continue;

        String[] maxArray = rule.split("max:");

        minValid = minValid && Long.parseLong(data) <= Long.parseLong(maxArray[1]);

        if (!TextUtils.isEmpty(errorMessage)) {
          errorMessage += ", ";
        }
        errorMessage += "Max value: " + maxArray[1];

        break;
      }
    }

    return minValid;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
