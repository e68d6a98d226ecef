/*
 * Serves two roles: a single answered-record row (id, answered value, day, month, year and status,
 * plus question, category and month-name text), and a shared holder of eight record lists reached
 * through getInstance. Most setters return this, so a row can be built in one expression. For
 * example, new DailyAnswered().setId(4).setAnswered(1).setMonth(2) leaves day and year at 0. The
 * static instance is created on the first call and then reused, so lists set through it are
 * visible to every later caller until they are replaced.
 */
package com.telnero.madaniinamat.Models;

import java.util.ArrayList;

public class DailyAnswered {

    /**
     * Created lazily and then kept for as long as the class stays loaded.
     */
    private static DailyAnswered INSTANCE;
    /**
     * Holds another DailyAnswered, not a month number, and is null until setSelectedMonth is
     * called.
     */
    private DailyAnswered selectedMonth;
    String monthname;
    /**
     * Ints that no constructor sets stay 0, so a row built with the year-only constructor reads
     * month 0 and day 0.
     */
    int id,answered,day,month,year;
    String question;
    String category;

    /**
     * Every constructor leaves status at this 0 except the six-argument one.
     */
    int status=0;

    public DailyAnswered() {
    }

    public DailyAnswered(int id, int answered, int year) {
        this.id = id;
        this.answered = answered;
        this.year = year;
    }

    public DailyAnswered(int id, int answered, int month, int year) {
        this.id = id;
        this.answered = answered;
        this.month = month;
        this.year = year;
    }

    /**
     * This constructor sets every date field but leaves status at 0.
     */
    public DailyAnswered(int id, int answered, int day, int month, int year) {
        this.id = id;
        this.answered = answered;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    /**
     * The only constructor that sets status.
     */
    public DailyAnswered(int id, int answered, int day, int month, int year, int status) {
        this.id = id;
        this.answered = answered;
        this.day = day;
        this.month = month;
        this.year = year;
        this.status = status;
    }

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static DailyAnswered getInstance(){
        if(INSTANCE == null){
            INSTANCE = new DailyAnswered();
        }
        return INSTANCE;
    }

    /**
     * Used on the shared instance. Each list is null until its setter runs, and the setters store
     * the caller's list reference as it is.
     */
    private ArrayList<DailyAnswered> dailyRecords,
            quflRecords,weeklyRecords,monthlyRecords,yearlyRecords,
            bookletRecords,niyatRecords,qaflaRecords;

    public ArrayList<DailyAnswered> getDailyRecords() {
        return dailyRecords;
    }

    public ArrayList<DailyAnswered> getQuflRecords() {
        return quflRecords;
    }

    public ArrayList<DailyAnswered> getWeeklyRecords() {
        return weeklyRecords;
    }

    public ArrayList<DailyAnswered> getMonthlyRecords() {
        return monthlyRecords;
    }

    public ArrayList<DailyAnswered> getYearlyRecords() {
        return yearlyRecords;
    }

    public ArrayList<DailyAnswered> getBookletRecords() {
        return bookletRecords;
    }

    public ArrayList<DailyAnswered> getNiyatRecords() {
        return niyatRecords;
    }

    public ArrayList<DailyAnswered> getQaflaRecords() {
        return qaflaRecords;
    }

    /**
     * The record-list setters return this, so several can be chained on getInstance().
     */
    public DailyAnswered setDailyRecords(ArrayList<DailyAnswered> dailyRecords) {
        this.dailyRecords = dailyRecords;
        return this;
    }

    public DailyAnswered setQuflRecords(ArrayList<DailyAnswered> quflRecords) {
        this.quflRecords = quflRecords;
        return this;
    }

    public DailyAnswered setWeeklyRecords(ArrayList<DailyAnswered> weeklyRecords) {
        this.weeklyRecords = weeklyRecords;
        return this;
    }

    public DailyAnswered setMonthlyRecords(ArrayList<DailyAnswered> monthlyRecords) {
        this.monthlyRecords = monthlyRecords;
        return this;
    }

    public DailyAnswered setYearlyRecords(ArrayList<DailyAnswered> yearlyRecords) {
        this.yearlyRecords = yearlyRecords;
        return this;
    }

    public DailyAnswered setBookletRecords(ArrayList<DailyAnswered> bookletRecords) {
        this.bookletRecords = bookletRecords;
        return this;
    }

    public DailyAnswered setNiyatRecords(ArrayList<DailyAnswered> niyatRecords) {
        this.niyatRecords = niyatRecords;
        return this;
    }

    public DailyAnswered setQaflaRecords(ArrayList<DailyAnswered> qaflaRecords) {
        this.qaflaRecords = qaflaRecords;
        return this;
    }

    public DailyAnswered getSelectedMonth() {
        return selectedMonth;
    }

    /**
     * Unlike most setters, setSelectedMonth and setStatus return void and cannot be chained.
     */
    public void setSelectedMonth(DailyAnswered selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public String getMonthname() {
        return monthname;
    }

    public DailyAnswered setMonthname(String monthname) {
        this.monthname = monthname;
        return this;
    }

    public int getId() {
        return id;
    }

    public DailyAnswered setId(int id) {
        this.id = id;
        return this;
    }

    public int getAnswered() {
        return answered;
    }

    public DailyAnswered setAnswered(int answered) {
        this.answered = answered;
        return this;
    }

    public int getDay() {
        return day;
    }

    public DailyAnswered setDay(int day) {
        this.day = day;
        return this;
    }

    public int getMonth() {
        return month;
    }

    public DailyAnswered setMonth(int month) {
        this.month = month;
        return this;
    }

    public int getYear() {
        return year;
    }

    public DailyAnswered setYear(int year) {
        this.year = year;
        return this;
    }

    public String getQuestion() {
        return question;
    }

    public DailyAnswered setQuestion(String question) {
        this.question = question;
        return this;
    }

    public String getCategory() {
        return category;
    }

    public DailyAnswered setCategory(String category) {
        this.category = category;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
