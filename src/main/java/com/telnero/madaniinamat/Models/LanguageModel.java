/*
 * A language option record with an id, a category id, a code, a display name, a text direction and
 * a font name. The setters return this, so values can be chained, as in new
 * LanguageModel().setId(1).setLangCode(code).
 */
package com.telnero.madaniinamat.Models;

public class LanguageModel {
    /**
     * The fields are package-private, so classes in this package can read them without the
     * getters. Strings that are never set stay null and ints stay 0.
     */
    int id,catId;
    String langCode,languageName,langDirection,fontName;

    public int getId() {
        return id;
    }

    public LanguageModel setId(int id) {
        this.id = id;
        return this;
    }

    public int getCatId() {
        return catId;
    }

    public LanguageModel setCatId(int catId) {
        this.catId = catId;
        return this;
    }

    public String getLangCode() {
        return langCode;
    }

    public LanguageModel setLangCode(String langCode) {
        this.langCode = langCode;
        return this;
    }

    public String getLanguageName() {
        return languageName;
    }

    public LanguageModel setLanguageName(String languageName) {
        this.languageName = languageName;
        return this;
    }

    public String getLangDirection() {
        return langDirection;
    }

    public LanguageModel setLangDirection(String langDirection) {
        this.langDirection = langDirection;
        return this;
    }

    public String getFontName() {
        return fontName;
    }

    public LanguageModel setFontName(String fontName) {
        this.fontName = fontName;
        return this;
    }
}
