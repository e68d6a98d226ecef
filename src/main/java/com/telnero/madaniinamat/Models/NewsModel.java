/*
 * A news item holding a URL, a title, an int id and a long date. Values can be set through the
 * constructors or the setters.
 */
package com.telnero.madaniinamat.Models;

public class NewsModel {
    int newid;
    String newsurl;
    /**
     * Only setDate fills this; no constructor does, so it starts at 0.
     */
    long date;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public NewsModel(String newsurl, String newtitle, int newid) {
        this.newsurl = newsurl;
        this.newtitle = newtitle;
        this.newid = newid;
    }

    /**
     * Leaves newid at 0.
     */
    public NewsModel(String newsurl, String newtitle) {
        this.newsurl = newsurl;
        this.newtitle = newtitle;
    }

    public NewsModel() {
    }

    String newtitle;

    public String getNewsurl() {
        return newsurl;
    }

    public void setNewsurl(String newsurl) {
        this.newsurl = newsurl;
    }

    public String getNewtitle() {
        return newtitle;
    }

    public void setNewtitle(String newtitle) {
        this.newtitle = newtitle;
    }

    public int getNewid() {
        return newid;
    }

    public void setNewid(int newid) {
        this.newid = newid;
    }
}
