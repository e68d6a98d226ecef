package com.telnero.madaniinamat.Models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One question: a row of the content database's questions table, or an object of the question
 * JSON files read by DatabaseHelper.getRawgson.
 */
public class Questions {
    private int id, questionType;
    private String questionText, questionCategory, info, questionLocale;
    // Keys of the question JSON files; they match the columns that addQuestionRecord writes.
    private static String QUESTION_ID = "id";
    private static String QUESTION_TEXT = "question_text";
    private static String QUESTION_CATEGORY = "question_category";
    private static String QUESTION_INFO = "info";

    public Questions() {
    }

    public Questions(String questionCategory, String questionText, int id, String info) {
        this.questionCategory = questionCategory;
        this.questionText = questionText;
        this.id = id;
        this.info = info;
    }

    /**
     * A question of a JSON file. info may be absent (qufl questions have none); it is then "".
     */
    public Questions(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getInt(QUESTION_ID);
        this.questionText = jsonObject.getString(QUESTION_TEXT);
        this.questionCategory = jsonObject.getString(QUESTION_CATEGORY);
        this.info = jsonObject.optString(QUESTION_INFO);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public String getQuestionCategory() {
        return questionCategory;
    }

    public void setQuestionCategory(String questionCategory) {
        this.questionCategory = questionCategory;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setQuestionLocale(String questionLocale) {
        this.questionLocale = questionLocale;
    }

    public int getQuestionType() {
        return questionType;
    }

    public void setQuestionType(int questionType) {
        this.questionType = questionType;
    }
}
