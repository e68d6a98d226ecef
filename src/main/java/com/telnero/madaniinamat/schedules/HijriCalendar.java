package com.telnero.madaniinamat.schedules;

import com.telnero.madaniinamat.Models.IslamicDateParser;

import java.util.Calendar;

/**
 * Gregorian to Hijri by the arithmetic (tabular, civil) Islamic calendar: months of 30 and 29
 * days in turn, 11 leap years in each 30-year cycle. The moon-sighted date can differ by a day
 * or two; callers shift the Gregorian date by the "DateAdj" preference for that.
 */
public class HijriCalendar {

    private static final String[] MONTH_NAMES = {"al-Muharram", "Safar",
            "Rabi al-Awwal", "Rabi al-Thani",
            "Jumada al-Ula", "Jumada al-Thaniya",
            "Rajab", "Sha\u02bfban", "Ramadan", "Shawwal",
            "Dhu al-Qa\u02bfda", "Dhu al-Hijja"};

    /**
     * The Hijri date of calendar's day as "day,month name,month,year", e.g. "1,Ramadan,9,1445":
     * the second field changes exactly when a new month begins, the third is the month's number
     * (1-12) and the fourth the year.
     */
    public static String getSimpleDate(Calendar calendar) {
        IslamicDateParser date = getIslamicDate(calendar);
        return date.getDay() + "," + MONTH_NAMES[date.getMonth() - 1] + "," + date.getMonth() + "," + date.getYear();
    }

    /**
     * Year, month (1-12), day (1-30) and week day (Calendar.SUNDAY..SATURDAY) of calendar's day.
     */
    public static IslamicDateParser getIslamicDate(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Julian day number of the Gregorian date.
        int a = (14 - month) / 12;
        int y = year + 4800 - a;
        int m = month + 12 * a - 3;
        int julianDay = day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;

        // Days since the day before 1 Muharram 1 (Julian day 1948440), split into 30-year
        // cycles (10631 days), then into years and months.
        int l = julianDay - 1948440 + 10632;
        int n = (l - 1) / 10631;
        l = l - 10631 * n + 354;
        int j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238);
        l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29;
        int hijriMonth = (24 * l) / 709;
        int hijriDay = l - (709 * hijriMonth) / 24;
        int hijriYear = 30 * n + j - 30;

        return new IslamicDateParser(hijriYear, hijriMonth, hijriDay, calendar.get(Calendar.DAY_OF_WEEK));
    }
}
