/*
 * Static helpers that turn text into URL slugs, check phone and email strings against Android's
 * built-in patterns, render server timestamp strings as UTC dates, and group-format integers.
 */
package com.pelnevo.zulu.helper;

import android.util.Patterns;

import java.text.DecimalFormat;
import java.text.Normalizer;
import java.util.regex.Pattern;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class StringUtil {

    /**
     * Decomposes the text to NFD and strips combining marks, then lowercases it, swaps spaces for
     * hyphens and maps đ to d, since đ has no NFD decomposition. "Hà Nội" becomes "ha-noi", and
     * "Đà" becomes "da" because lowercasing runs first.
     */
    public static String covertStringToURL(String input) {
        try {
            String nfdNormalizedString = Normalizer.normalize(input, Normalizer.Form.NFD);
            Pattern pattern = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
            input = pattern.matcher(nfdNormalizedString).replaceAll("").toLowerCase();
            input = input.replaceAll(" ", "-");
            return input.replaceAll("đ", "d");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isValidMobile(String phone) {
        return Patterns.PHONE.matcher(phone).matches();
    }

    public static boolean isValidMail(String value) {
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
    }

    /**
     * Removes the wrapper text and every hyphen, so the parsed millisecond count is never
     * negative; "/Date(86400000)/" gives "02/01/70". Any other leftover character, such as an
     * offset suffix, makes Long.valueOf throw, and the method then returns an empty string.
     */
    public static String rawDateToReadableFormat(String input) {
        try {
            Long timeInMillis = Long.valueOf(input.replace("/Date(", "").replace(")/", "").replace("-", ""));
            LogUtil.d("timeInMillis: " + timeInMillis);

            DateTime pickupTime = new DateTime(timeInMillis, DateTimeZone.UTC);
            DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yy");
            return formatter.print(pickupTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Same parsing as rawDateToReadableFormat. "HH" is a 24-hour clock, so "/Date(0)/" gives
     * "00:00:00 01/01/70".
     */
    public static String rawDateToReadableLongFormat(String input) {
        try {
            Long timeInMillis = Long.valueOf(input.replace("/Date(", "").replace(")/", "").replace("-", ""));
            LogUtil.d("timeInMillis: " + timeInMillis);

            DateTime pickupTime = new DateTime(timeInMillis, DateTimeZone.UTC);
            DateTimeFormatter formatter = DateTimeFormat.forPattern("HH:mm:ss dd/MM/yy");
            return formatter.print(pickupTime);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The pattern groups digits in threes with the default locale's separator, so 1234567 gives
     * "1,234,567" under an English locale.
     */
    public static String buildCurrencyFormat(int amount) {
        DecimalFormat formatter = new DecimalFormat("#,###,###");
        return formatter.format(amount);
    }
}
