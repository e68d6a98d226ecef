/*
 * Update information mapped by Gson: @SerializedName ties the JSON keys curent_version, app_url
 * and updates to these fields. @Expose keeps them when Gson is built to include only exposed
 * fields.
 */
package com.telnero.madaniinamat.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LatestUpdate {

    /**
     * The JSON key must match this exact string, not the Java field name.
     */
    @SerializedName("curent_version")
    @Expose
    private String curentVersion;
    @SerializedName("app_url")
    @Expose
    private String appUrl;
    @SerializedName("updates")
    @Expose
    private Updates updates;

    public String getCurentVersion() {
        return curentVersion;
    }

    public void setCurentVersion(String curentVersion) {
        this.curentVersion = curentVersion;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public Updates getUpdates() {
        return updates;
    }

    public void setUpdates(Updates updates) {
        this.updates = updates;
    }

}
