package com.telnero.madaniinamat.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The "updates" block of the update JSON (see LatestUpdate): a heading and the lines that
 * describe what changed.
 */
public class Updates {

    @SerializedName("heading")
    @Expose
    private String heading;
    @SerializedName("description")
    @Expose
    private List<String> description;

    public String getHeading() {
        return heading;
    }

    public List<String> getDescription() {
        return description;
    }

}
