package com.telnero.madaniinamat.Models;

import java.util.ArrayList;

public class DailyAnswered {

    private static DailyAnswered INSTANCE;
    private DailyAnswered rmodel;
    String monthname;
    int id,answered,day,month,year;
    String question;
    String category;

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

    public DailyAnswered(int id, int answered, int day, int month, int year) {
        this.id = id;
        this.answered = answered;
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public DailyAnswered(int id, int answered, int day, int month, int year, int status) {
        this.id = id;
        this.answered = answered;
        this.day = day;
        this.month = month;
        this.year = year;
        this.status = status;
    }

    public static DailyAnswered getInstance(){
        if(INSTANCE == null){
            INSTANCE = new DailyAnswered();
        }
        return INSTANCE;
    }

    private ArrayList<DailyAnswered> resourceModel,
            resourceModel2,resourceModel3,resourceModel4,resourceModel5,
            resourceModel6,resourceModel7,resourceModel8;

    public ArrayList<DailyAnswered> getResourceModel() {
        return resourceModel;
    }

    public ArrayList<DailyAnswered> getResourceModel2() {
        return resourceModel2;
    }

    public ArrayList<DailyAnswered> getResourceModel3() {
        return resourceModel3;
    }

    public ArrayList<DailyAnswered> getResourceModel4() {
        return resourceModel4;
    }

    public ArrayList<DailyAnswered> getResourceModel5() {
        return resourceModel5;
    }

    public ArrayList<DailyAnswered> getResourceModel6() {
        return resourceModel6;
    }

    public ArrayList<DailyAnswered> getResourceModel7() {
        return resourceModel7;
    }

    public ArrayList<DailyAnswered> getResourceModel8() {
        return resourceModel8;
    }

    public DailyAnswered setResourceModel(ArrayList<DailyAnswered> resourceModel) {
        this.resourceModel = resourceModel;
        return this;
    }

    public DailyAnswered setResourceModel2(ArrayList<DailyAnswered> resourceModel2) {
        this.resourceModel2 = resourceModel2;
        return this;
    }

    public DailyAnswered setResourceModel3(ArrayList<DailyAnswered> resourceModel3) {
        this.resourceModel3 = resourceModel3;
        return this;
    }

    public DailyAnswered setResourceModel4(ArrayList<DailyAnswered> resourceModel4) {
        this.resourceModel4 = resourceModel4;
        return this;
    }

    public DailyAnswered setResourceModel5(ArrayList<DailyAnswered> resourceModel5) {
        this.resourceModel5 = resourceModel5;
        return this;
    }

    public DailyAnswered setResourceModel6(ArrayList<DailyAnswered> resourceModel6) {
        this.resourceModel6 = resourceModel6;
        return this;
    }

    public DailyAnswered setResourceModel7(ArrayList<DailyAnswered> resourceModel7) {
        this.resourceModel7 = resourceModel7;
        return this;
    }

    public DailyAnswered setResourceModel8(ArrayList<DailyAnswered> resourceModel8) {
        this.resourceModel8 = resourceModel8;
        return this;
    }

    public DailyAnswered getRmodel() {
        return rmodel;
    }

    public void setRmodel(DailyAnswered rmodel) {
        this.rmodel = rmodel;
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
