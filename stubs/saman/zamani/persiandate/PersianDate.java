package saman.zamani.persiandate;

// Stand-in for the PersianDate library (JitPack only): today's date in the Solar Hijri calendar,
// converted with the 33-year arithmetic leap cycle (leap when year % 33 is 1, 5, 9, 13, 17, 22,
// 26 or 30), anchored at 1 Farvardin 1403 = 20 March 2024.

import java.util.Calendar;

public class PersianDate {

    private static final int[] LEAP_REMAINDERS = {1, 5, 9, 13, 17, 22, 26, 30};
    private static final int ANCHOR_YEAR = 1403;
    private static final long ANCHOR_EPOCH_DAY = 19802; // 2024-03-20
    private static final int CYCLE_DAYS = 33 * 365 + 8;
    private static final String[] MONTH_NAMES = {"فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد",
            "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"};
    // Indexed by Calendar.DAY_OF_WEEK - 1 (Sunday first).
    private static final String[] DAY_NAMES = {"یکشنبه", "دوشنبه", "سه\u200cشنبه", "چهارشنبه",
            "پنج\u200cشنبه", "جمعه", "شنبه"};

    private final int shYear;
    private final int shMonth;
    private final int shDay;
    private final int dayOfWeek;

    public PersianDate() {
        this(Calendar.getInstance());
    }

    private PersianDate(Calendar now) {
        long localMillis = now.getTimeInMillis() + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET);
        long epochDay = Math.floorDiv(localMillis, 86_400_000L);
        dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
        int year = (int) (ANCHOR_YEAR + Math.floorDiv((epochDay - ANCHOR_EPOCH_DAY) * 33, CYCLE_DAYS));
        while (firstDayOf(year + 1) <= epochDay) {
            year++;
        }
        while (firstDayOf(year) > epochDay) {
            year--;
        }
        int dayOfYear = (int) (epochDay - firstDayOf(year));
        shYear = year;
        if (dayOfYear < 6 * 31) {
            shMonth = dayOfYear / 31 + 1;
            shDay = dayOfYear % 31 + 1;
        } else {
            shMonth = (dayOfYear - 6 * 31) / 30 + 7;
            shDay = (dayOfYear - 6 * 31) % 30 + 1;
        }
    }

    // Epoch day of 1 Farvardin of the given year.
    private static long firstDayOf(int year) {
        return ANCHOR_EPOCH_DAY + 365L * (year - ANCHOR_YEAR) + leapYearsBefore(year) - leapYearsBefore(ANCHOR_YEAR);
    }

    // Leap years among the years 1 .. year - 1 (negative below year 1, which keeps differences right).
    private static long leapYearsBefore(int year) {
        int passed = year - 1;
        long count = 8L * Math.floorDiv(passed, 33);
        int rest = Math.floorMod(passed, 33);
        for (int remainder : LEAP_REMAINDERS) {
            if (remainder <= rest) {
                count++;
            }
        }
        return count;
    }

    public int getShYear() {
        return shYear;
    }

    public int getShMonth() {
        return shMonth;
    }

    public int getShDay() {
        return shDay;
    }

    public String monthName() {
        return MONTH_NAMES[shMonth - 1];
    }

    public String dayName() {
        return DAY_NAMES[dayOfWeek - 1];
    }
}
