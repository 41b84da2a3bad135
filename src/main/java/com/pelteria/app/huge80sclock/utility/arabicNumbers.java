/*
 * Detects whether the default locale formats numbers without ASCII digits and converts
 * Arabic-Indic and Extended Arabic-Indic digits in a string to ASCII digits.
 */
package com.pelteria.app.huge80sclock.utility;

import java.text.NumberFormat;

public class arabicNumbers {
    private final String arabicNumbers;

    public arabicNumbers(){
        // Formats 88 once with the default locale, so later locale changes do not affect this
        // instance.
        arabicNumbers= NumberFormat.getInstance().format(88L);
    }

    public boolean isArabicNumbs(){
        // True whenever the locale's formatting of 88 differs from "88", as with locales that use
        // non-ASCII digits.
        return !arabicNumbers.equals("88");
    }

    public String replaceArabicNumbs(String time) {
        // Each call replaces one digit character; single characters carry no regex meaning, and
        // all other text is left as it was.
        return time.replaceAll("١", "1")
                .replaceAll("۱", "1")
                .replaceAll("٢", "2")
                .replaceAll("۲", "2")
                .replaceAll("٣", "3")
                .replaceAll("۳", "3")
                .replaceAll("٤", "4")
                .replaceAll("۴", "4")
                .replaceAll("۴", "4")
                .replaceAll("٥", "5")
                .replaceAll("۵", "5")
                .replaceAll("٦", "6")
                .replaceAll("۶", "6")
                .replaceAll("۶", "6")
                .replaceAll("٧", "7")
                .replaceAll("۷", "7")
                .replaceAll("٨", "8")
                .replaceAll("۸", "8")
                .replaceAll("٩", "9")
                .replaceAll("۹", "9")
                .replaceAll("٠", "0")
                .replaceAll("۰", "0");
    }
}
