/*
 * A note record, built either from explicit values or from a JSON object, whose toString gives the
 * heading as plain text.
 */
package com.telnero.madaniinamat.Models;

import android.text.Html;

import org.json.JSONException;
import org.json.JSONObject;

public class Note {
     private int id,type;
     private String heading,detail,locale;
     private static String NOTE_DETAIL = "detail";
    private static String NOTE_ID = "id";
    private static String NOTE_TITLE = "heading";

    public Note(int id, String heading, String detail, String locale,int type) {
        this.id = id;
        this.heading = heading;
        this.detail = detail;
        this.locale=locale;
        this.type=type;
    }
    /**
     * Reads id with getInt, and heading and detail with getString; each call throws JSONException
     * when its key is absent. On this path locale stays null and type stays 0.
     */
    public Note(JSONObject jsonObject) throws JSONException{
        this.id=jsonObject.getInt(NOTE_ID);
        this.heading=jsonObject.getString(NOTE_TITLE);
        this.detail=jsonObject.getString(NOTE_DETAIL);

    }

    public String getLocale() {
        return locale;
    }

    public int getType() {
        return type;
    }
    public int getId() {
        return id;
    }

    public String getTitle() {
        return heading;
    }

    public String getDetail(){
        return  detail;
    }


    @Override
    public String toString(){
        // Html.fromHtml parses the heading as HTML, so tags are dropped and entities decoded;
        // anything that displays a Note through toString shows this rendered text.
        return String.valueOf(Html.fromHtml(getTitle()));

    }
}
