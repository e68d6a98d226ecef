/*
 * Holds a year, month, day and week number with no setters, and formats them joined as
 * year-month-day-week. The values are neither checked nor padded, so 10, 2, 5 and 1 give
 * "10-2-5-1", and the no-argument constructor gives "0-0-0-0".
 */
package com.telnero.madaniinamat.Models;

public class IslamicDateParser {

    private int _year;
    private int _month;
    private int _day;
    private int _week;

    public IslamicDateParser() {
    }
    public IslamicDateParser(int year, int month, int day, int week){
        this._year=year;
        this._month=month;
        this._day=day;
        this._week=week;
    }

    public int getYear(){
        return this._year;
    }
    public int getMonth(){
        return this._month;
    }
    public int getDay(){
        return this._day;
    }
    public int getWeek(){
        return this._week;
    }
    public String getFormattedIslamicDate(){
        return this._year+"-"+this._month+"-"+this._day+"-"+this._week;
    }
}
