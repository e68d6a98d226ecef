/*
 * Reads a prebuilt SQLite database that SQLiteAssetHelper copies from the app's assets, and
 * returns questions, notes, extra text, categories and languages, mostly filtered by locale or
 * language code. Every query goes through the one shared instance from getInstance. Each builds
 * SQL by concatenation plus bound ? arguments, walks the cursor into model objects and closes it.
 * Several methods also close the database afterwards, and the next call reopens it through
 * getWritableDatabase. No method writes data, so content changes only when a new asset ships with
 * a higher DB_VERSION.
 */
package com.telnero.madaniinamat.Utilities;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telnero.madaniinamat.Models.LanguageModel;
import com.telnero.madaniinamat.Models.Note;
import com.telnero.madaniinamat.Models.Questions;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.List;

public class SQLHelper extends SQLiteAssetHelper {

    /**
     * Lazily created singleton; it is built with the context from the first getInstance call, and
     * later context arguments are ignored.
     */
    private static SQLHelper helper;
    private static final String DB_NAME = "content_db";
    /**
     * Because the constructor sets forced upgrade, raising this number makes the library discard
     * the installed copy and copy the asset database again on the next open.
     */
    private static final int DB_VERSION = 16;
    private final String TABLE_QUESTION = "questions";

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * helpers.
     */
    public static synchronized SQLHelper getInstance(Context context) {
        if (helper == null)
            helper = new SQLHelper(context);

        return helper;
    }

    private SQLHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        setForcedUpgrade();
    }

    /**
     * Returns every question for one locale, type and category in ascending id order. The three
     * arguments are bound to the ? marks in the order locale, type, category, and an empty result
     * gives an empty list, not null.
     */
    public List<Questions> getMadaniInamt(String current_sub_cat_title, final String question_type, String current_user_locale) {
        SQLiteDatabase db = getWritableDatabase();
        List<Questions> questionObjects = new ArrayList<>();
        String query = "select * from " + TABLE_QUESTION +
                " where " + TABLE_QUESTION + ".locale" + " = ?" +
                " and " + TABLE_QUESTION + ".question_type" + " = ?" +
                " and " + TABLE_QUESTION + ".question_category" + " = ?" + " order by id ASC";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(current_user_locale),
                String.valueOf(question_type), String.valueOf(current_sub_cat_title)});
        // The count check guards the do-while, which would otherwise read a row before confirming
        // that one exists.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Questions questionObject = new Questions();
                questionObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                questionObject.setQuestionText(cursor.getString(cursor.getColumnIndex("question_text")));
                questionObject.setQuestionCategory(cursor.getString(cursor.getColumnIndex("question_category")));
                questionObject.setInfo(cursor.getString(cursor.getColumnIndex("info")));
                questionObject.setQuestionLocale(cursor.getString(cursor.getColumnIndex("locale")));
                questionObject.setQuestionType(cursor.getInt(cursor.getColumnIndex("question_type")));
                questionObjects.add(questionObject);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return questionObjects;
    }

    /**
     * Looks up one question by id within the same locale, type and category filter. The id is
     * written into the SQL text while the other three values are bound. If no row matches, no
     * setters run on the new Questions, so callers receive an object with default field values
     * rather than null.
     */
    public Questions getMadaniInamt(String question_category, String question_type, int id, String current_user_locale) {
        SQLiteDatabase db = this.getWritableDatabase();
        Questions questionObject = new Questions();
        String query = "select * from " + TABLE_QUESTION
                + " where " + TABLE_QUESTION + ".id" + " = " + (id)
                + " and " + TABLE_QUESTION + ".locale" + " = ?" +
                " and " + TABLE_QUESTION + ".question_type" + " = ?" +
                " and " + TABLE_QUESTION + ".question_category" + " = ?";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(current_user_locale),
                String.valueOf(question_type), String.valueOf(question_category)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            questionObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
            questionObject.setQuestionText(cursor.getString(cursor.getColumnIndex("question_text")));
            questionObject.setQuestionCategory(cursor.getString(cursor.getColumnIndex("question_category")));
            questionObject.setInfo(cursor.getString(cursor.getColumnIndex("info")));
            questionObject.setQuestionLocale(cursor.getString(cursor.getColumnIndex("locale")));
            questionObject.setQuestionType(cursor.getInt(cursor.getColumnIndex("question_type")));
        }
        cursor.close();

        return questionObject;
    }

    public ArrayList<Note> getNotes(int type, String current_user_locale) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<Note> notesList = new ArrayList<>();
        // Only the locale is bound; the int type goes into the SQL text. For example, type 2 with
        // locale "en" runs ... where notes.locale = ? and notes.type = 2 order by id ASC, with
        // "en" bound to the ?.
        String query = "select * from notes"
                + " where " + "notes.locale" + " = ?" +
                " and " + "notes.type" + " = " + (type) + " order by id ASC";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(current_user_locale)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Note note = new Note(cursor.getInt(cursor.getColumnIndex("id")),
                        cursor.getString(cursor.getColumnIndex("heading")),
                        cursor.getString(cursor.getColumnIndex("text")),
                        cursor.getString(cursor.getColumnIndex("locale")),
                        cursor.getInt(cursor.getColumnIndex("type")));
                notesList.add(note);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return notesList;
    }

    /**
     * Returns the text column of the first extra_data row that matches type and locale, or an
     * empty string when none matches. No ORDER BY is given, so if several rows match, SQLite
     * decides which one comes first.
     */
    public String getData(String type, String current_user_locale) {
        SQLiteDatabase db = getWritableDatabase();
        List<Questions> questionObjects = new ArrayList<>();
        String query = "select * from extra_data where " +
                "type" + " = ?" +
                " and " + "locale" + " = ?";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(type), String.valueOf(current_user_locale)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String text = cursor.getString(cursor.getColumnIndex("text"));
            cursor.close();
            return text;
        }
        cursor.close();
        return "";
    }

    /**
     * Returns the ids of questions for one type, locale and category, boxed as Integer in an
     * untyped list, with no ordering applied.
     */
    public ArrayList getQuestionId(int question_type, String current_user_locale, String current_sub_title) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList questionArray = new ArrayList();
        String query = "select id from " + TABLE_QUESTION + " where " + TABLE_QUESTION + ".question_type" + " = " + question_type + " and " + TABLE_QUESTION + ".locale" + " = ?" + " and " + TABLE_QUESTION + ".question_category" + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(current_user_locale), String.valueOf(current_sub_title)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                int id = cursor.getInt(cursor.getColumnIndex("id"));
                questionArray.add(id);
            } while (cursor.moveToNext());
        }

        db.close();
        cursor.close();
        return questionArray;
    }

    //get query
    public Cursor getQueryData(int type, String category, String locale) {
        SQLiteDatabase db = getWritableDatabase();
        // Returns an open cursor with one row and one column holding the count of matching
        // questions; the caller must move to that row, read column 0 and close the cursor. For
        // example, five questions of type 1 in the given category and locale yield a single row
        // whose value is 5.
        String query = "select count(*) from " + TABLE_QUESTION + " where " + "question_type" + " = " + type + " and " + "question_category" + " = ?" + " and " + "locale" + " = ?";
        return db.rawQuery(query, new String[]{String.valueOf(category), String.valueOf(locale)});
    }

    /**
     * Returns one Questions per distinct id for a type, across all locales and categories, with
     * only id, type and category filled. group by id folds rows that share an id, such as the same
     * question in two locales, into one, and SQLite picks which row's category is returned.
     */
    public List<Questions> getQuestionId(int question_type) {
        SQLiteDatabase db = getWritableDatabase();
        List<Questions> questionArray = new ArrayList<>();
        String query = "select * from " + TABLE_QUESTION + " where " + "question_type" + " = " + question_type + " group by id ";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                Questions questionObject = new Questions();
                questionObject.setId(cursor.getInt(cursor.getColumnIndex("id")));
                questionObject.setQuestionType(cursor.getInt(cursor.getColumnIndex("question_type")));
                questionObject.setQuestionCategory(cursor.getString(cursor.getColumnIndex("question_category")));
                questionArray.add(questionObject);
            } while (cursor.moveToNext());
        }

        db.close();
        cursor.close();
        return questionArray;
    }

    /**
     * Lists the categories stored for one language code in LanguageModel objects: the category's
     * name goes into the language-name field and its category_id into catId.
     */
    public List<LanguageModel> getCategories(String side_lang_code) {
        SQLiteDatabase db = this.getWritableDatabase();
        List<LanguageModel> languageList = new ArrayList<>();
        String query = "select * from question_categories where lang_code = ?";
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(side_lang_code)});
        // When the result is empty, moveToFirst returns false and the loop is skipped, giving an
        // empty list.
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    LanguageModel language = new LanguageModel();
                    language.setLanguageName(cursor.getString(cursor.getColumnIndex("category_name")));
                    language.setLangCode(cursor.getString(cursor.getColumnIndex("lang_code")));
                    language.setCatId(cursor.getInt(cursor.getColumnIndex("category_id")));
                    language.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    languageList.add(language);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return languageList;
    }

    /**
     * Lists every row of question_languages with its code, font and direction, in whatever order
     * SQLite returns them.
     */
    public List<LanguageModel> getLanguage() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<LanguageModel> languageList = new ArrayList<>();
        String query = "select * from question_languages";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    LanguageModel language = new LanguageModel();
                    language.setLanguageName(cursor.getString(cursor.getColumnIndex("language_name")));
                    language.setLangCode(cursor.getString(cursor.getColumnIndex("language_code")));
                    language.setFontName(cursor.getString(cursor.getColumnIndex("font_name")));
                    language.setLangDirection(cursor.getString(cursor.getColumnIndex("direction")));
                    language.setId(cursor.getInt(cursor.getColumnIndex("id")));
                    languageList.add(language);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return languageList;
    }

    public ArrayList<LanguageModel> getLanguage(int catId) {
        SQLiteDatabase db = this.getWritableDatabase();
        ArrayList<LanguageModel> languageList = new ArrayList<>();
        // Joins each category row to the language whose code it carries, so the result holds the
        // languages in which category catId exists, ordered by show_order. For example, if catId 3
        // has rows for two language codes, two LanguageModel objects come back.
        String query = "select question_languages.* from question_categories " +
                "INNER Join " +
                " question_languages on question_categories.lang_code = question_languages.language_code " +
                " where question_categories.category_id =" + catId + " " +
                " order by question_languages.show_order";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    LanguageModel language = new LanguageModel();
                    language.setId(cursor.getInt(cursor.getColumnIndex("id")))
                            .setLanguageName(cursor.getString(cursor.getColumnIndex("language_name")))
                            .setLangCode(cursor.getString(cursor.getColumnIndex("language_code")))
                            .setLangDirection(cursor.getString(cursor.getColumnIndex("direction")))
                            .setFontName(cursor.getString(cursor.getColumnIndex("font_name")));
                    languageList.add(language);
                } while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return languageList;
    }

    /**
     * Returns the font_name of the first language row with this code, or an empty string when no
     * row has that code.
     */
    public String getFontName(String lang) {
        SQLiteDatabase db = getWritableDatabase();
        List<Questions> questionObjects = new ArrayList<>();
        String query = "select * from question_languages where " +
                "language_code" + " = ?";

        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(lang)});
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            String fontName = cursor.getString(cursor.getColumnIndex("font_name"));
            cursor.close();
            return fontName;
        }
        cursor.close();
        return "";
    }

    /**
     * Has no body; version changes are handled by the forced asset copy set in the constructor.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
