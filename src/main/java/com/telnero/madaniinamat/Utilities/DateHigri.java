package com.telnero.madaniinamat.Utilities;

import com.telnero.madaniinamat.schedules.HijriCalendar;

import java.util.Calendar;

public class DateHigri {

    /**
     * Today's Hijri date, the Gregorian day first moved by adjustment days (the "DateAdj"
     * preference), in HijriCalendar.getSimpleDate's form "day,month name,month,year"; fields 2
     * and 3 (month and year) tell whether two dates are in the same Hijri month.
     */
    public static String writeIslamicDate(int adjustment) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, adjustment);
        return HijriCalendar.getSimpleDate(calendar);
    }
}
