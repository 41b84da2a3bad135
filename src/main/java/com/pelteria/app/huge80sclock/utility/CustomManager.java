/*
 * Turns preferences into display text for the clock: the next alarm time, the date line, and the
 * locale both use. buildAlarmTime first calls setLanguage, which writes the chosen language into
 * the context's resource configuration and keeps it in the locale field. It then builds a 12- or
 * 24-hour pattern, applies the optional offset and time zone, and upper-cases the result.
 * dateStyle joins parts made by formatters the caller supplies, in an order set by preference, and
 * can replace the result with another calendar. setLocaleForNumbers reads the locale field, so it
 * depends on one of the earlier calls having run on the same instance.
 */
package com.pelteria.app.huge80sclock.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.chrono.HijrahDate;
import java.time.chrono.JapaneseDate;
import java.time.chrono.MinguoDate;
import java.time.chrono.ThaiBuddhistDate;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class CustomManager {
    /**
     * Null until setLanguage runs; setLanguage writes it and setLocaleForNumbers reads it.
     */
    private Locale locale;

    /**
     * Returns an empty string for 0. Otherwise it returns the formatted alarm time, for example
     * 07:30PM for a 12-hour clock with a padded hour, or 19:30 for a 24-hour clock.
     */
    public String buildAlarmTime(Context context, long nextAlarm) {
        String formatG = "";
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        Date date;
        // This runs before the zero check, so the resource configuration is updated even when no
        // alarm is set.
        locale = setLanguage(context);

        if (nextAlarm == 0) {
            return "";
        }

        date = new Date(nextAlarm);

        //Offset
        if (sharedPref.getBoolean("five", false)) {
            Date now = new Date();

            // With the offset on, an alarm at least alarmOffset minutes away (default 5) is shown
            // that many minutes later. With 5, an alarm 20 minutes away is shown at its time plus
            // 5 minutes, while one 3 minutes away is shown unchanged.
            if (date.getTime() - now.getTime() >= (60 * 1000L * sharedPref.getInt("alarmOffset", 5))) {
                date.setTime(nextAlarm + (60 * 1000L * sharedPref.getInt("alarmOffset", 5)));
            }
        }

        //Format Alarm
        formatG = formatG.concat((sharedPref.getBoolean("format", false)) ? ((sharedPref.getBoolean("zeroH", true) ? "HH:" : "H:")) : ((sharedPref.getBoolean("zeroH", true) ? "hh:" : "h:")));
        // With the lines around it, this gives HH:mm or H:mm when "format" is true and hh:mma or
        // h:mma otherwise; "zeroH" chooses the padded hour.
        formatG = formatG.concat("mm");
        formatG = formatG.concat((sharedPref.getBoolean("format", false)) ? "" : "a");

        //Debugging time difference
        final Date today = new Date();
        final long diff = date.getTime()- today.getTime();

        SimpleDateFormat sdf=new SimpleDateFormat(formatG, locale);
        // The fixed zone from CustomConstants.displayedNP applies only when the automatic zone is
        // off and "GMTtoAlarm" is on. Every other combination uses the device's default zone.
        if (!sharedPref.getBoolean("GMTAuto", true)) {
            if (sharedPref.getBoolean("GMTtoAlarm", true)) {
                sdf.setTimeZone(TimeZone.getTimeZone(CustomConstants.displayedNP[sharedPref.getInt("GMT", 0)+12]));
            } else {
                sdf.setTimeZone(TimeZone.getDefault());
            }
        } else {
            sdf.setTimeZone(TimeZone.getDefault());
        }
        java.text.SimpleDateFormat upper = sdf;
        // The next step upper-cases every character, not only the first, so a 12-hour marker such
        // as pm becomes PM.
        formatG = upper.format(date);

        //Setting First Letter Upper case
        formatG = formatG.substring(0, 1).toUpperCase() + formatG.substring(1).toUpperCase();

        //Arabic numbers
        if (new arabicNumbers().isArabicNumbs() && sharedPref.getBoolean("numeri", false)) {
            // replaceArabicNumbs runs only when both isArabicNumbs() and the "numeri" preference
            // hold.
            formatG = new arabicNumbers().replaceArabicNumbs(formatG);
        }

        return formatG;
    }

    public void initializeDateFormat() {};

    /**
     * Formats the parts of dt with the formatters passed in and joins them according to the
     * "dateStyle" preference. It may then swap the whole result for another calendar. The caller
     * creates and configures all the formatters.
     */
    public String dateStyle(Context context, final Date dt, final DateTimeFormatter otherDateFormatter, final PersianDateFormat persianDateFormat, final DateFormat dateDefault, final SimpleDateFormat customDateFormatDayName, final SimpleDateFormat customDateFormatDay, final SimpleDateFormat customDateFormatMonth,  final SimpleDateFormat customDateFormatMonthExt, final SimpleDateFormat customDateFormatYear) {
        String export = "";
        String formatD = "";
        String formatM = "";
        String formatE = "";
        String formatMext = "";
        String formatY = "";
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

        formatE = customDateFormatDayName.format(dt);
        // The weekday and the long month get an upper-case first letter and a lower-case rest, so
        // MONDAY becomes Monday.
        formatE = formatE.substring(0, 1).toUpperCase() + formatE.substring(1).toLowerCase();
        formatD = customDateFormatDay.format(dt);
        formatM = customDateFormatMonth.format(dt);
        formatMext = customDateFormatMonthExt.format(dt);
        formatMext = formatMext.substring(0, 1).toUpperCase() + formatMext.substring(1).toLowerCase();
        formatY = customDateFormatYear.format(dt);

        // The first separator goes between day, month and year. The second follows the weekday
        // only, in styles 3, 4, 6 and 7.
        String separatore = CustomConstants.separators[sharedPref.getInt("separatorDate", 1)];
        String separatore2 = CustomConstants.separators2[sharedPref.getInt("separatorDate2", 3)];

        //Formatting advanced date
        switch (sharedPref.getInt("dateStyle", 6)) {
            case 0:
                export = "";
                break;
            case 1:
                export = formatD;
                export = export.concat(separatore);
                export = export.concat(formatM);
                export = export.concat(separatore);
                export = export.concat(formatY);
                break;
            case 2:
                export = formatM;
                export = export.concat(separatore);
                export = export.concat(formatD);
                export = export.concat(separatore);
                export = export.concat(formatY);
                break;
            case 3:
                export = formatE;
                export = export.concat(separatore2);
                export = export.concat(formatD);
                export = export.concat(separatore);
                export = export.concat(formatM);
                export = export.concat(separatore);
                export = export.concat(formatY);
                break;
            case 4:
                export = formatE;
                export = export.concat(separatore2);
                export = export.concat(formatM);
                export = export.concat(separatore);
                export = export.concat(formatD);
                export = export.concat(separatore);
                export = export.concat(formatY);
                break;
            case 5:
                export = formatY;
                export = export.concat(separatore);
                export = export.concat(formatM);
                export = export.concat(separatore);
                export = export.concat(formatD);
                break;
            case 6:
                export = formatE;
                export = export.concat(separatore2);
                export = export.concat(formatD);
                export = export.concat(separatore);
                export = export.concat(formatMext);
                export = export.concat(separatore);
                export = export.concat(formatY);
                break;
            case 7:
                export = formatE;
                export = export.concat(separatore2);
                export = export.concat(formatMext);
                export = export.concat(separatore);
                export = export.concat(formatD);
                export = export.concat(separatore);
                export = export.concat(formatY);
                break;
        }

        //Other types of date
        HijrahDate hijrahDate = HijrahDate.now();
        JapaneseDate japaneseDate = JapaneseDate.now();
        MinguoDate minguoDate = MinguoDate.now();
        ThaiBuddhistDate thaiBuddhistDate = ThaiBuddhistDate.now();
        PersianDate sdfPersianDate = new PersianDate();

        // 0 keeps the date built above, or uses the dateDefault format when style 0 left it empty.
        // 1 to 4 format the matching calendar with otherDateFormatter and 5 uses
        // persianDateFormat, each replacing the built date. Any other value yields an empty
        // string.
        switch (sharedPref.getInt("otherDateFormats", 0)) {
            case 0: //Off
                if (sharedPref.getInt("dateStyle", 6)==0) {
                    export = dateDefault.format(dt);
                }
                break;
            case 1:
                export = otherDateFormatter.format(hijrahDate);
                break;
            case 2:
                export = otherDateFormatter.format(japaneseDate);
                break;
            case 3:
                export = otherDateFormatter.format(minguoDate);
                break;
            case 4:
                export = otherDateFormatter.format(thaiBuddhistDate);
                break;
            case 5:
                export = persianDateFormat.format(sdfPersianDate);
                break;
            default:
                export = "";
                break;
        }

        //Arabic numbers
        if (new arabicNumbers().isArabicNumbs() && sharedPref.getBoolean("numeri", false)) {
            // This runs after the calendar choice, so the digit replacement covers the result of
            // every branch.
            export = new arabicNumbers().replaceArabicNumbs(export);
        }

        return export;
    }

    /**
     * Maps the "language" preference to a language code, with cases in the order of
     * CustomConstants.languages, and applies it to the context's resources. Case 0 takes the
     * language of the default locale.
     */
    public Locale setLanguage(Context context) {
        Locale language = null;
        String dlanguage = "";
        DisplayMetrics displayMetrics;
        Configuration configuration;
        displayMetrics = context.getResources().getDisplayMetrics();
        configuration = context.getResources().getConfiguration();
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        int preference_linguaggio = sharedPref.getInt("language", 0);
        switch (preference_linguaggio) {
            case 0:
                //Device-based language setting
                dlanguage = Locale.getDefault().getLanguage();
                break;
            case 1:
                dlanguage = "en";
                break;
            case 2:
                dlanguage = "de";
                break;
            case 3:
                dlanguage = "es";
                break;
            case 4:
                dlanguage = "fr";
                break;
            case 5:
                dlanguage = "it";
                break;
            case 6:
                dlanguage = "pt";
                break;
            case 7:
                dlanguage = "ru";
                break;
            case 8:
                dlanguage = "tr";
                break;
            case 9:
                dlanguage = "ja";
                break;
            case 10:
                dlanguage = "nl";
                break;
            case 11:
                dlanguage = "pl";
                break;
            case 12:
                dlanguage = "in";
                break;
            case 13:
                //Persian
                dlanguage = "fa";
                break;
            case 14:
                dlanguage = "ar";
                break;
        }

        //noinspection deprecation
        language = new Locale(dlanguage);

        configuration.setLocale(language);
        locale = language;

        //Applying RTL Direction
        configuration.setLayoutDirection(locale);

        // Writes the changed configuration back, so later resource lookups through this context
        // use the chosen language.
        context.getResources().updateConfiguration(configuration, displayMetrics);
        return language;
    }

    /**
     * Returns Locale.US while the arabic-numbers option is on. Otherwise it returns the locale
     * stored by the last setLanguage call, or null if none has run on this instance.
     */
    public Locale setLocaleForNumbers(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return new arabicNumbers().isArabicNumbs() && sharedPref.getBoolean("numeri", false) ? Locale.US : locale;
    }
    
}
