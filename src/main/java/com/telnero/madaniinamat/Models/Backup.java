/*
 * Plain container for one backup snapshot: an app id, a sync date held as a long, a question
 * count, and nine lists of DailyAnswered entries, one per record period or kind. The constructor
 * sets nothing, so every list is null and the numbers are zero until the setters run. The getters
 * hand back the stored list itself rather than a copy, so a caller that adds to a returned list
 * changes this backup.
 */
package com.telnero.madaniinamat.Models;

import java.util.List;

public class Backup {

    private String appId;
    /**
     * Stored as a plain long; this class applies no unit or time zone to it.
     */
    private long syncDate;
    /**
     * Kept separately from the lists; nothing here checks it against their sizes.
     */
    private int questionCount;

    /**
     * All nine lists share the DailyAnswered element type, so a weekly or yearly entry carries the
     * same id, answered, day, month and year fields as a daily one.
     */
    private List<DailyAnswered> dailyAnswereds;
    private List<DailyAnswered> weeklyAnswereds;
    private List<DailyAnswered> monthlyAnswereds;
    private List<DailyAnswered> yearlyAnswereds;
    private List<DailyAnswered> quflAnswereds;
    private List<DailyAnswered> niyatAnswereds;
    private List<DailyAnswered> bookletAnswereds;
    private List<DailyAnswered> madaniQaflaAnswereds;
    private List<DailyAnswered> lifetimeAnswereds;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public long getSyncDate() {
        return syncDate;
    }

    public void setSyncDate(long syncDate) {
        this.syncDate = syncDate;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public List<DailyAnswered> getDailyAnswereds() {
        return dailyAnswereds;
    }

    /**
     * Stores the given reference with no copy and no null check; passing null clears the daily
     * list, and the other setters behave the same way.
     */
    public void setDailyAnswereds(List<DailyAnswered> dailyAnswereds) {
        this.dailyAnswereds = dailyAnswereds;
    }

    public List<DailyAnswered> getWeeklyAnswereds() {
        return weeklyAnswereds;
    }

    public void setWeeklyAnswereds(List<DailyAnswered> weeklyAnswereds) {
        this.weeklyAnswereds = weeklyAnswereds;
    }

    public List<DailyAnswered> getMonthlyAnswereds() {
        return monthlyAnswereds;
    }

    public void setMonthlyAnswereds(List<DailyAnswered> monthlyAnswereds) {
        this.monthlyAnswereds = monthlyAnswereds;
    }

    public List<DailyAnswered> getYearlyAnswereds() {
        return yearlyAnswereds;
    }

    public void setYearlyAnswereds(List<DailyAnswered> yearlyAnswereds) {
        this.yearlyAnswereds = yearlyAnswereds;
    }

    public List<DailyAnswered> getQuflAnswereds() {
        return quflAnswereds;
    }

    public void setQuflAnswereds(List<DailyAnswered> quflAnswereds) {
        this.quflAnswereds = quflAnswereds;
    }

    public List<DailyAnswered> getNiyatAnswereds() {
        return niyatAnswereds;
    }

    public void setNiyatAnswereds(List<DailyAnswered> niyatAnswereds) {
        this.niyatAnswereds = niyatAnswereds;
    }

    public List<DailyAnswered> getBookletAnswereds() {
        return bookletAnswereds;
    }

    public void setBookletAnswereds(List<DailyAnswered> bookletAnswereds) {
        this.bookletAnswereds = bookletAnswereds;
    }

    public List<DailyAnswered> getMadaniQaflaAnswereds() {
        return madaniQaflaAnswereds;
    }

    public void setMadaniQaflaAnswereds(List<DailyAnswered> madaniQaflaAnswereds) {
        this.madaniQaflaAnswereds = madaniQaflaAnswereds;
    }

    public List<DailyAnswered> getLifetimeAnswereds() {
        return lifetimeAnswereds;
    }

    public void setLifetimeAnswereds(List<DailyAnswered> lifetimeAnswereds) {
        this.lifetimeAnswereds = lifetimeAnswereds;
    }
}
