/*
 * Keeps a user's answers to categorised questions in a local SQLite database opened through
 * SQLiteOpenHelper. There are tables for daily, weekly, monthly, yearly, lifetime and quflemadina
 * answers, per-period counts (booklets, niyat, qafla), submit-report rows, news items, question
 * ids and profile settings. Most writers first look up a row by question id and period columns,
 * then insert or update it. The sync methods later set status to 1 on rows the caller names. The
 * question table a query reads is chosen from the Language and cat_id values in the "My Pref"
 * SharedPreferences. QuestionDb fills those question tables from raw JSON resources.
 */
package com.telnero.madaniinamat.Utilities;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.Models.NewsModel;
import com.telnero.madaniinamat.Models.Note;
import com.telnero.madaniinamat.Models.Questions;
import com.telnero.madaniinamat.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DatabaseHelper extends SQLiteOpenHelper {
    public static final String DBPATH = "data/data/com.example.kfmmh809.madaniinamat/databases/";
    /**
     * File name given to SQLiteOpenHelper. Android places the file in the app's default database
     * directory and opens it on the first getWritableDatabase or getReadableDatabase call.
     */
    public static final String DBNAME = "MadaniInamat.db";
    /**
     * Handle stored by the cursor-returning queries. Those methods do not close it, so the cursors
     * they return can still be read after the method ends.
     */
    public SQLiteDatabase myDB;
    /**
     * Set by QuestionDb to the English (1) and Urdu (2) question table names for the chosen
     * category, just before each table is filled.
     */
    String tableName1, tableName2;
    /**
     * Used to reach the "My Pref" SharedPreferences and, in getRawgson, the raw JSON resources.
     */
    Context context;
    private HashMap<String, String> _submitPerformaceMap = null;
    /**
     * getQufleMadina and QuestionDb fetch this again before use. The other readers use the
     * instance set in the constructor.
     */
    SharedPreferences sharedPreferences;
    /**
     * Passes schema version 6 to the superclass. The database is not opened here: the first later
     * open runs onCreate for a new file, or onUpgrade when the stored version is below 6.
     */
    public DatabaseHelper(Context context) {
        super(context, DBNAME, null, 6);
        this.context =context;
        // MODE_PRIVATE keeps the file private to the app. The same "My Pref" file is read for
        // Language, cat_id, month and year.
        sharedPreferences = context.getSharedPreferences("My Pref" ,Context.MODE_PRIVATE);
    }
    /**
     * _id is the autoincrement row key and id is the question id. A row is one answer to one
     * question on one day, month and year. status starts at 0 and the sync methods set it to 1.
     * Readers that use column positions depend on this column order.
     */
    String CREATE_TABLE_DAILY_RECORD = "CREATE TABLE IF NOT EXISTS daily_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "id INTEGER," +
            "answered INTEGER," +
            "question_day INTEGER," +
            "question_month INTEGER," +
            "question_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * Same shape as daily_record, with question_week in the day position. The add, delete and sync
     * methods fill and match it with DailyAnswered.getDay().
     */
    String CREATE_TABLE_WEEKLY_RECORD = "CREATE TABLE IF NOT EXISTS weekly_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "id INTEGER," +
            "answered INTEGER," +
            "question_week INTEGER," +
            "question_month INTEGER," +
            "question_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * One row per question per month and year. There is no day column, so positional readers take
     * month from column 3 and year from column 4.
     */
    String CREATE_TABLE_MONTHLY_RECORD = "CREATE TABLE IF NOT EXISTS monthly_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "id INTEGER," +
            "answered INTEGER," +
            "question_month INTEGER," +
            "question_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * Column order is _id, id, answered, question_year, status. getAnseredYearly and the yearly
     * branch of getAnsered read positions 1 to 3 on that basis.
     */
    String CREATE_TABLE_YEARLY_RECORD = "CREATE TABLE IF NOT EXISTS yearly_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "id INTEGER," +
            "answered INTEGER," +
            "question_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * Same shape as yearly_record. addLifeTimeRecord matches on id alone and does not write
     * question_year.
     */
    String CREATE_TABLE_LIFE_TIME_RECORD = "CREATE TABLE IF NOT EXISTS life_time_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "id INTEGER," +
            "answered INTEGER," +
            "question_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * Laid out exactly like daily_record, so getAnsered(query, tableName) reads both with the same
     * column positions 1 to 5.
     */
    String CREATE_TABLE_QUFL_RECORD = "CREATE TABLE IF NOT EXISTS quflemadina_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "id INTEGER," +
            "answered INTEGER," +
            "question_day INTEGER," +
            "question_month INTEGER," +
            "question_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * There is no question id here. A row holds a booklet count for a week, month and year. The
     * count column is also part of the lookup in addBookletsRecord and bookletsSyncUpdate.
     */
    String CREATE_TABLE_BOOKLETS_RECORD = "CREATE TABLE IF NOT EXISTS booklets_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "no_of_bookets INTEGER," +
            "booklets_week INTEGER," +
            "bookets_month INTEGER," +
            "booklets_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * niyat holds the stored value. addNiyatRecord looks rows up by value, month and year, while
     * updateNiyatRecord rewrites every row of a month and year.
     */
    String CREATE_TABLE_NIYAT_RECORD = "CREATE TABLE IF NOT EXISTS niyat_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "niyat INTEGER," +
            "niyat_month INTEGER," +
            "niyat_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    /**
     * addQaflaRecord writes only qafla, qafla_month and qafla_year. qafla_day is left empty, and
     * status keeps its default of 0.
     */
    String CREATE_TABLE_QAFLA_RECORD = "CREATE TABLE IF NOT EXISTS qafla_record (_id INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "qafla INTEGER ," +
            "qafla_day INTEGER ," +
            "qafla_month INTEGER ," +
            "qafla_year INTEGER ," +
            "status INTEGER DEFAULT 0 ) " ;
    String CREATE_TABLE_QUFL_QUESTION = "CREATE TABLE quflemadinaQuestion (question_category TEXT,question_text TEXT,id INTEGER )";
    /**
     * The note tables share one layout: an autoincrement id plus heading and detail text, which
     * are the three values addNotesRecord writes.
     */
    String CREATE_TABLE_NOTES_ENGLISH = "CREATE TABLE notes_eng (id INTEGER PRIMARY KEY AUTOINCREMENT ,heading TEXT ,detail TEXT )";
    String CREATE_TABLE_NOTES_URDU = " CREATE TABLE TABLE IF NOT EXISTS  notes_urdu (id INTEGER PRIMARY KEY AUTOINCREMENT ,heading TEXT ,detail TEXT )";
    /**
     * Holds rows of question id, category text and numeric type. getCategoryIDStatus tests whether
     * a type has any row, and getCategoryQuestionCount counts all rows.
     */
    String CREATE_TABLE_QUESTIONS_ID = "CREATE TABLE IF NOT EXISTS question_ids (" +
            "id INTEGER " +
            ",category TEXT " +
            ",type INTEGER )";

    /**
     * Holds the language code, language id and category id strings passed to insertProfileStats.
     * The category column is spelled cate_id.
     */
    String CREATE_TABLE_PROFILE = "CREATE TABLE IF NOT EXISTS profile_stats (" +
            "lang_code TEXT " +
            ",lang_id TEXT " +
            ",cate_id TEXT )";
    String CREATE_TABLE_SISTER_NOTE_URDU = "CREATE TABLE note_sister_urdu (id INTEGER PRIMARY KEY AUTOINCREMENT ,heading TEXT ,detail TEXT )";
    String CREATE_TABLE_STUDENT_NOTE_URDU = "CREATE TABLE note_student_urdu (id INTEGER PRIMARY KEY AUTOINCREMENT ,heading TEXT ,detail TEXT )";
    String CREATE_TABLE_BROTHER_NOTE_ENG = "CREATE TABLE note_brother_eng (id INTEGER PRIMARY KEY AUTOINCREMENT ,heading TEXT ,detail TEXT )";
    /**
     * Created in onUpgrade. IF NOT EXISTS lets that step run again on a later upgrade without an
     * error.
     */
    String CREATE_TABLE_SISTER_NOTE_ENG = "CREATE TABLE IF NOT EXISTS note_sister_eng (id INTEGER PRIMARY KEY AUTOINCREMENT ,heading TEXT ,detail TEXT )";
    String CREATE_TABLE_STUDENT_NOTE_ENG = "CREATE TABLE note_student_eng (id INTEGER PRIMARY KEY AUTOINCREMENT ,heading TEXT ,detail TEXT )";

    /**
     * updateSubmitReport and getAnseredReport match a report by sno, month and year. question_day
     * is stored but is not part of that match, so an update also overwrites the stored day.
     */
    String CREATE_TABLE_SUBMITT = "CREATE TABLE IF NOT EXISTS submitt_report (_id INTEGER PRIMARY KEY AUTOINCREMENT ,sno TEXT ,check_answered INTEGER,count_answered INTEGER,question_day INTEGER,question_month INTEGER,question_year INTEGER )";
    /**
     * news_date is declared REAL. addNews stores milliseconds as a long and getNewsModel reads the
     * value back with getLong.
     */
    String CREATE_TABLE_NEWS = "CREATE TABLE IF NOT EXISTS newsdata (id  INTEGER PRIMARY KEY AUTOINCREMENT ," +
            "news_url TEXT," +
            "news_date REAL," +
            "news_title TEXT )";
    /**
     * The framework calls this once, when the database file is first created. It builds the
     * record, count, report, news, id and profile tables in one pass.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_DAILY_RECORD);
        db.execSQL(CREATE_TABLE_WEEKLY_RECORD);
        db.execSQL(CREATE_TABLE_MONTHLY_RECORD);
        db.execSQL(CREATE_TABLE_YEARLY_RECORD);
        db.execSQL(CREATE_TABLE_LIFE_TIME_RECORD);
        db.execSQL(CREATE_TABLE_QUFL_RECORD);
        db.execSQL(CREATE_TABLE_BOOKLETS_RECORD);
        db.execSQL(CREATE_TABLE_NIYAT_RECORD);
        db.execSQL(CREATE_TABLE_NEWS);
        db.execSQL(CREATE_TABLE_QUESTIONS_ID);
        db.execSQL(CREATE_TABLE_PROFILE);
        db.execSQL(CREATE_TABLE_SUBMITT);
        db.execSQL(CREATE_TABLE_QAFLA_RECORD);
    }

    /**
     * The framework calls this when the stored version is lower than the 6 given in the
     * constructor. The CREATE statements all use IF NOT EXISTS, so databases that already have
     * those tables are left unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // When the framework calls onUpgrade, newVersion is above oldVersion, because a lower
        // version goes to onDowngrade instead.
        if(newVersion>oldVersion){
            db.execSQL(CREATE_TABLE_PROFILE);
            db.execSQL(CREATE_TABLE_QUESTIONS_ID);
            db.execSQL(CREATE_TABLE_NEWS);
            db.execSQL(CREATE_TABLE_LIFE_TIME_RECORD);
            db.execSQL(CREATE_TABLE_SISTER_NOTE_ENG);
            db.execSQL(CREATE_TABLE_SUBMITT);
            db.execSQL(CREATE_TABLE_QAFLA_RECORD);
            // The ALTERs run in order inside one try. If a table already has status, SQLite's
            // duplicate-column error jumps to the catch, and the tables after it in the list are
            // not altered in that run.
            try {
                db.execSQL("ALTER TABLE daily_record ADD COLUMN status INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE weekly_record ADD COLUMN status INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE monthly_record ADD COLUMN status INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE yearly_record ADD COLUMN status INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE quflemadina_record ADD COLUMN status INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE niyat_record ADD COLUMN status INTEGER DEFAULT 0;");
                db.execSQL("ALTER TABLE booklets_record ADD COLUMN status INTEGER DEFAULT 0;");
            }
            catch (Exception e) {
                Log.e("ERROR", " duplicate column name");
            }
        }
    }

    /**
     * Any Language value other than "en" selects the Urdu rows. The returned cursor is owned
     * and closed by the caller.
     */
    public Cursor getQufleMadina(){
        // The handle is kept in myDB and left open so the returned cursor stays readable.
        myDB = this.getWritableDatabase();
        sharedPreferences = context.getSharedPreferences("My Pref" ,Context.MODE_PRIVATE);
        String selectQuery = "";
        // The default "en" means that when Language has never been saved, the English rows are
        // returned.
        if(sharedPreferences.getString("Language", "en").equals("en")){
            selectQuery = "select * from quflemadinaQuestions where language ='English'";
        }else{
            selectQuery = "select * from quflemadinaQuestions where language ='Urdu'";
        }
        Cursor cursor = myDB.rawQuery(selectQuery,null);
        return cursor;
    }
    /**
     * Follows the same language rule as the no-argument version, narrowed to one question id. The
     * id is an int appended to the SQL text.
     */
    public Cursor getQufleMadina(int id){
        myDB = this.getWritableDatabase();
        sharedPreferences = context.getSharedPreferences("My Pref" ,Context.MODE_PRIVATE);
        String selectQuery = "";
        if(sharedPreferences.getString("Language", "en").equals("en")){
            selectQuery = "select * from quflemadinaQuestions where language ='English' and id="+id;
        }else{
            selectQuery = "select * from quflemadinaQuestions where language ='Urdu' and id="+id;
        }
        Cursor cursor = myDB.rawQuery(selectQuery,null);
        return cursor;
    }

    /**
     * Picks a question table from cat_id and Language, binds subjectName as questionCategory and
     * appends id to the SQL. Example: cat_id "2" with Language "ur" and subject "daily" reads
     * sistersQuestionsUrdu where questionCategory = 'daily' and the id matches. The returned
     * cursor is closed by the caller.
     */
    public Cursor getMadaniInamt(String subjectName , int id){

        myDB = this.getWritableDatabase();
        String selectQuery = null;
        // The cat_id tests use contains, in the order 3, 2, 1. A value such as "13" therefore
        // selects the talaba tables before the "1" branch is reached.
        if(sharedPreferences.getString("cat_id", "1").contains("3")){
            if(sharedPreferences.getString("Language", "en").equals("en")) {
                selectQuery = "select * from talabaQuestionsEng where questionCategory=? and id=" + id;
            }else{
                selectQuery = "select * from talabaQuestionsUrdu where questionCategory=? and id=" + id;
            }
        }else if(sharedPreferences.getString("cat_id", "1").contains("2")){
            if(sharedPreferences.getString("Language", "en").equals("en")) {
                selectQuery = "select * from sistersQuestionsEng where questionCategory=? and id=" + id;
            }else{
                selectQuery = "select * from sistersQuestionsUrdu where questionCategory=? and id=" + id;
            }
        }else if(sharedPreferences.getString("cat_id", "1").contains("1")){
            if(sharedPreferences.getString("Language", "en").equals("en")) {
                selectQuery = "select * from brothersQuestionsEng where questionCategory=? and id=" + id;
            }else{
                selectQuery = "select * from brothersQuestionsUrdu where questionCategory=? and id=" + id;
            }
        }

        // String.valueOf turns a null subjectName into the text "null", which is then bound as the
        // category.
        Cursor cursor = myDB.rawQuery(selectQuery,new String[]{String.valueOf(subjectName)});
        return cursor;
    }
    /**
     * Runs SQL the caller has built in full on the writable database. The cursor stays tied to
     * myDB, and the caller closes it.
     */
    public Cursor getQueryData(String query){
        myDB = this.getWritableDatabase();
        return myDB.rawQuery(query,null);
    }
    /**
     * Deletes rows whose firstIndex column equals day and whose secondIndex column equals month.
     * The column names are placed into the where clause and the values are bound. Example:
     * ("daily_record", "question_day", 5, "question_month", 3) removes day-5, month-3 rows of
     * every year. For yearly_record nothing is deleted and 0 is returned.
     */
    public long deletePreviousRecord(String tableName , String firstIndex, int day, String secondIndex,int month ){
        SQLiteDatabase db = this.getWritableDatabase();
        long count = 0;
        // The table name is compared exactly, so only "yearly_record" skips the delete.
        if(!tableName.equals("yearly_record")) {
            count = db.delete(tableName, firstIndex + " = ? and " + secondIndex + " = ?",
                    new String[]{String.valueOf(day), String.valueOf(month)});
        }
        // Closing here means the next call to the helper reopens the database.
        db.close(); // Closing database connection
        return count;
    }
    /**
     * Lists one question's rows for the month and year saved in preferences; the defaults are
     * month 1 and year 1437. Columns are read by position, which fits the daily, weekly and
     * quflemadina layouts, where position 3 is the day or week. An empty list comes back when no
     * row matches.
     */
    public List<DailyAnswered> getAnsered(String tableName , int id){
        List<DailyAnswered> answeredContacts = new ArrayList<DailyAnswered>();
        String selectQuery = "select * from "+tableName+" where id="+id+" and question_month="+sharedPreferences.getInt("month",1)+" and question_year = "+sharedPreferences.getInt("year",1437);
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id_db = cursor.getInt(1);
                int check_answer = cursor.getInt(2);
                int day = cursor.getInt(3);
                int month = cursor.getInt(4);
                // Here the year is looked up by column name. In the three layouts this method
                // fits, it sits at position 5.
                int year = cursor.getInt(cursor.getColumnIndex("question_year"));
                DailyAnswered contact = new DailyAnswered(id_db,check_answer,day,month,year);
                answeredContacts.add(contact);
            } while (cursor.moveToNext());
        }
        return answeredContacts;
    }

    /**
     * Uses the same month and year filter as getAnsered but maps the monthly layout: positions 3
     * and 4 are month and year, and day is set to 0.
     */
    public List<DailyAnswered> getAnseredMonthly(String tableName , int id){
        List<DailyAnswered> answeredContacts = new ArrayList<DailyAnswered>();
        String selectQuery = "select * from "+tableName+" where id="+id+" and question_month="+sharedPreferences.getInt("month",1)+" and question_year = "+sharedPreferences.getInt("year",1437);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id_db = cursor.getInt(1);
                int check_answer = cursor.getInt(2);
                int day = 0;
                int month = cursor.getInt(3);
                int year = cursor.getInt(4);
                DailyAnswered contact = new DailyAnswered(id_db,check_answer,day,month,year);
                answeredContacts.add(contact);
            } while (cursor.moveToNext());
        }
        return answeredContacts;
    }
    /**
     * Filters on id and the saved year only. Its default year is 1, not the 1437 used by the
     * monthly readers. Month and day come back as 0.
     */
    public List<DailyAnswered> getAnseredYearly(String tableName , int id){
        List<DailyAnswered> answeredContacts = new ArrayList<DailyAnswered>();
        String selectQuery = "select * from "+tableName+" where id="+id+" and question_year="+sharedPreferences.getInt("year",1);

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id_db = cursor.getInt(1);
                int check_answer = cursor.getInt(2);
                int day = 0;
                int month = 0;
                int year = cursor.getInt(3);
                DailyAnswered contact = new DailyAnswered(id_db,check_answer,day,month,year);
                answeredContacts.add(contact);
            } while (cursor.moveToNext());
        }
        return answeredContacts;
    }
    /**
     * Matches on question id alone, with no period filter. Position 3, question_year, is read as
     * the year.
     */
    public List<DailyAnswered> getAnseredLifeTime(String tableName , int id){
        List<DailyAnswered> answeredContacts = new ArrayList<DailyAnswered>();
        String selectQuery = "select * from "+tableName+" where id = "+id;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                int id_db = cursor.getInt(1);
                int check_answer = cursor.getInt(2);
                int day = 0;
                int month = 0;
                int year = cursor.getInt(3);
                DailyAnswered contact = new DailyAnswered(id_db,check_answer,day,month,year);
                answeredContacts.add(contact);
            } while (cursor.moveToNext());
        }
        return answeredContacts;
    }

    /**
     * Runs a query the caller supplies and picks the column mapping from words inside tableName.
     * daily, weekly and qufl use the five-value form, monthly the four-value form, and yearly and
     * lifetime the three-value form. The checks run in that order, so a name containing both
     * "weekly" and "monthly" takes the five-value mapping.
     */
    public List<DailyAnswered> getAnsered( String selectQuery , String tableName){
        List<DailyAnswered> answeredContacts = new ArrayList<DailyAnswered>();
         SQLiteDatabase db = this.getWritableDatabase();
        DailyAnswered contact = null;
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                // For weekly tables, position 3 is question_week, and it is carried in the day
                // field of DailyAnswered.
                if(tableName.contains("daily")||tableName.contains("weekly") || tableName.contains("qufl")){
                    int id = cursor.getInt(1);
                    int check_answer = cursor.getInt(2);
                    int day = cursor.getInt(3);
                    int month = cursor.getInt(4);
                    int year = cursor.getInt(5);
                    contact = new DailyAnswered(id,check_answer,day,month,year);
                }else if(tableName.contains("monthly")) {
                    int id = cursor.getInt(1);
                    int check_answer = cursor.getInt(2);
                    int month = cursor.getInt(3);
                    int year = cursor.getInt(4);
                    contact = new DailyAnswered(id,check_answer,month,year);
                }else if(tableName.contains("yearly")) {
                    int id = cursor.getInt(1);
                    int check_answer = cursor.getInt(2);
                    int year = cursor.getInt(3);
                    contact = new DailyAnswered(id,check_answer,year);
                }else if(tableName.contains("lifetime")) {
                    int id = cursor.getInt(1);
                    int check_answer = cursor.getInt(2);
                    int year = cursor.getInt(3);
                    contact = new DailyAnswered(id,check_answer,year);
                }
                answeredContacts.add(contact);
            } while (cursor.moveToNext());
        }
        return answeredContacts;
    }
    /**
     * Removes the row for one question on one day by matching all four key values. The number of
     * deleted rows is only logged.
     */
    public void deleteDailyRecord(DailyAnswered requestDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        int count = db.delete("daily_record", "id = ? and question_day = ? and question_month = ? and question_year = ?",
                new String[]{String.valueOf(requestDetail.getId()), String.valueOf(requestDetail.getDay()),
                        String.valueOf(requestDetail.getMonth()), String.valueOf(requestDetail.getYear())});
        Log.d("Delete", "" + count);
        db.close(); // Closing database connection
    }

    /**
     * Upserts one daily answer. It looks for a row with the same id, day, month and year, inserts
     * if none is found, and otherwise updates every row with that key. Example: question 4 on day
     * 10, month 2 with no row yet is inserted; a later call with a new answered value rewrites
     * that row in place rather than adding another.
     */
    public void addDailyRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        int id = 0;
        String selectQuery = "SELECT *  FROM daily_record WHERE id = " + answered.getId()
                + " AND question_day = " + answered.getDay() + " AND question_month = " + answered.getMonth() + " AND question_year = " + answered.getYear();
        Log.d("QUERY_DAILY", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        // id receives the _id of the first match. AUTOINCREMENT keys start at 1, so 0 after this
        // block means no row exists.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
        }
        // The lookup cursor is closed before the write, because only its _id is needed.
        cursor.close();

        values.put("id", answered.getId());
        values.put("answered", answered.getAnswered());
        values.put("question_day", answered.getDay());
        values.put("question_month", answered.getMonth());
        values.put("question_year", answered.getYear());
        // status comes from the caller on both insert and update. Passing 0 for an existing row
        // marks it unsynced again.
        values.put("status",answered.getStatus());

        if (id == 0) {
            db.insert("daily_record", null, values);
        } else {
            db.update("daily_record", values, " id = ? and question_day = ? and question_month = ? and question_year = ?",
                    new String[]{String.valueOf(answered.getId()), String.valueOf(answered.getDay()),
                            String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
        }
        db.close(); // Closing database connection
    }

    /**
     * For this table getDay() carries the week number, which is matched against question_week.
     */
    public void deleteWeeklyRecord(DailyAnswered requestDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("weekly_record", "id = ? and question_week = ? and question_month = ? and question_year = ?",
                new String[]{String.valueOf(requestDetail.getId()), String.valueOf(requestDetail.getDay()),
                        String.valueOf(requestDetail.getMonth()), String.valueOf(requestDetail.getYear())});

        db.close(); // Closing database connection
    }
    /**
     * Does the same lookup-then-insert-or-update as addDailyRecord, keyed on id, week, month and
     * year. The week comes from getDay(), and insert logs the new row id.
     */
    public void addWeeklyRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        int id = 0;
        String selectQuery = "SELECT *  FROM weekly_record WHERE id = " + answered.getId()
                + " AND question_week = " + answered.getDay() + " AND question_month = " + answered.getMonth() + " AND question_year = " + answered.getYear();
        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("QUERY_WEEK", selectQuery);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
        }
        values.put("id", answered.getId());
        values.put("answered", answered.getAnswered());
        values.put("question_week", answered.getDay());
        values.put("question_month", answered.getMonth());
        values.put("question_year", answered.getYear());
        values.put("status",answered.getStatus());

        if (id == 0) {
            long rowId = db.insert("weekly_record", null, values);
            Log.d("INsert", String.valueOf(rowId));
        } else {
            db.update("weekly_record", values, " id = ? and question_week = ? and question_month = ? and question_year = ?",
                    new String[]{String.valueOf(answered.getId()), String.valueOf(answered.getDay()),
                            String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
        }

        db.close(); // Closing database connection
    }
    /**
     * Deletes the row for one question in one month and year. The day field of the argument is
     * ignored.
     */
    public void deleteMonthlyRecord(DailyAnswered requestDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("monthly_record", "id = ? and question_month = ? and question_year = ?",
                new String[]{String.valueOf(requestDetail.getId()),
                        String.valueOf(requestDetail.getMonth()), String.valueOf(requestDetail.getYear())});

        db.close(); // Closing database connection
    }
    /**
     * Upserts a monthly answer keyed on id, month and year. It uses the same _id check as
     * addDailyRecord to choose between insert and update.
     */
    public void addMonthlyRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        int id = 0;
        String selectQuery = "SELECT *  FROM monthly_record WHERE id = " + answered.getId()
                + " AND question_month = " + answered.getMonth() + " AND question_year = " + answered.getYear();
        Log.d("QUERY_DAILY", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
        }
        values.put("id", answered.getId());
        values.put("answered", answered.getAnswered());
        values.put("question_month", answered.getMonth());
        values.put("question_year", answered.getYear());
        values.put("status",answered.getStatus());

        if (id == 0) {
            db.insert("monthly_record", null, values);
        } else {
            db.update("monthly_record", values, " id = ?  and question_month = ? and question_year = ?",
                    new String[]{String.valueOf(answered.getId()),
                            String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
        }

        db.close(); // Closing database connection
    }
    /**
     * Deletes the row for one question in one year.
     */
    public void deleteYearlyRecord(DailyAnswered requestDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("yearly_record", "id = ? and question_year = ?",
                new String[]{String.valueOf(requestDetail.getId()), String.valueOf(requestDetail.getYear())});

        db.close(); // Closing database connection
    }

    /**
     * Upserts a yearly answer keyed on id and year. Unlike the daily form, it chooses insert or
     * update from the lookup's row count rather than a saved _id.
     */
    public void addYearlyRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String selectQuery = "SELECT * FROM yearly_record WHERE id = " + answered.getId()
                + " AND question_year = " + answered.getYear();
        Log.d("QUERY_DAILY", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.getInt(0);
        }
        values.put("id", answered.getId());
        values.put("answered", answered.getAnswered());
        values.put("question_year", answered.getYear());
        values.put("status",answered.getStatus());
        // A count of 0 means no row has this id and year yet, so a new row is inserted.
        if (cursor.getCount() == 0) {
            db.insert("yearly_record", null, values);
        } else {
            db.update("yearly_record", values, " id = ?   and question_year = ?",
                    new String[]{String.valueOf(answered.getId()),
                            String.valueOf(answered.getYear())});
        }

        db.close(); // Closing database connection
    }
    /**
     * Deletes every row for the question id, whatever year it holds.
     */
    public void deleteLifeTimeRecord(DailyAnswered requestDetail) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("life_time_record", "id = ? ",
                new String[]{String.valueOf(requestDetail.getId())});

        db.close(); // Closing database connection
    }
    /**
     * Upserts a lifetime answer keyed on question id alone. It writes id, answered and status
     * only, so question_year stays empty in rows it creates.
     */
    public void addLifeTimeRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String selectQuery = "SELECT * FROM life_time_record WHERE id = " + answered.getId();
        Log.d("QUERY_DAILY", selectQuery);
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.getInt(0);
        }
        values.put("id", answered.getId());
        values.put("answered", answered.getAnswered());
        values.put("status",answered.getStatus());
        if (cursor.getCount() == 0) {
            db.insert("life_time_record", null, values);
        } else {
            db.update("life_time_record", values, " id = ? ",
                    new String[]{String.valueOf(answered.getId())});
        }

        db.close(); // Closing database connection
    }
    /**
     * Deletes the quflemadina answer for one question on one day and returns how many rows were
     * removed.
     */
    public long deleteQufleRecord(DailyAnswered answered) {

        SQLiteDatabase db = this.getWritableDatabase();
        long count = db.delete("quflemadina_record", "id = ? and question_day = ? and question_month = ? and question_year = ?",
                new String[]{String.valueOf(answered.getId()), String.valueOf(answered.getDay()),
                        String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
        db.close(); // Closing database connection
        return count;
    }

    /**
     * Upserts a quflemadina answer with the same id, day, month and year key as addDailyRecord.
     * The _id it finds decides between insert and update.
     */
    public void addQufleRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        int id = 0;
        String selectQuery = "SELECT *  FROM quflemadina_record WHERE id = " + answered.getId()
                + " AND question_day = " + answered.getDay() + " AND question_month = " + answered.getMonth() + " AND question_year = " + answered.getYear();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
        }
        values.put("id", answered.getId());
        values.put("answered", answered.getAnswered());
        values.put("question_day", answered.getDay());
        values.put("question_month", answered.getMonth());
        values.put("question_year", answered.getYear());
        values.put("status",answered.getStatus());

        if (id == 0) {
            long rowId = db.insert("quflemadina_record", null, values);
            Log.d("hsn", rowId + "");
        } else {
            db.update("quflemadina_record", values, " id = ? and question_day = ? and question_month = ? and question_year = ?",
                    new String[]{String.valueOf(answered.getId()), String.valueOf(answered.getDay()),
                            String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
        }
        db.close(); // Closing database connection
    }
    /**
     * Only inserts. getDay() is stored as niyat, and nothing is written when a row with that same
     * value, month and year already exists. Changing a month's value goes through
     * updateNiyatRecord.
     */
    public void addNiyatRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        int id = 0;
        String selectQuery = "SELECT *  FROM niyat_record WHERE niyat = " + answered.getDay()
                + " AND niyat_month = " + answered.getMonth() + " AND niyat_year = " + answered.getYear();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
        }
        // The database is closed only on this insert path.
        if (id == 0) {
            values.put("niyat", answered.getDay());
            values.put("niyat_month", answered.getMonth());
            values.put("niyat_year", answered.getYear());
            values.put("status",answered.getStatus());
            db.insert("niyat_record", null, values);
            db.close(); // Closing database connection
        }

    }
    /**
     * Returns every qafla row for the month and year. The cursor stays on myDB and the caller
     * closes it.
     */
    public Cursor getAnseredQafla(int month, int year){
        myDB = this.getWritableDatabase();
        String selectQuery = "select * from qafla_record where qafla_month="+month+" and qafla_year="+year;
        Cursor cursor = myDB.rawQuery(selectQuery,null);
        return cursor;
    }
    /**
     * Writes the qafla value into every row of the month and year and returns the number of rows
     * changed. The result is 0 when that month has no row yet.
     */
    public int updateQaflaRecord(DailyAnswered answered) {

        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("qafla", answered.getDay());
       // getDay() carries the qafla value.
       return db.update("qafla_record", values, " qafla_month= ? and qafla_year= ?",
                new String[]{String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
    }
    /**
     * A plain insert with no duplicate check. Each call adds a new row, even for a month that
     * already has one.
     */
    public void addQaflaRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("qafla", answered.getDay());
        values.put("qafla_month", answered.getMonth());
        values.put("qafla_year", answered.getYear());
        db.insert("qafla_record", null, values);
        db.close(); // Closing database connection
    }
    /**
     * Returns every niyat row for the month and year. The cursor stays on myDB and the caller
     * closes it.
     */
    public Cursor getAnseredNiyat(int month, int year){
        myDB = this.getWritableDatabase();
        String selectQuery = "select * from niyat_record where niyat_month="+month+" and niyat_year="+year;
        Cursor cursor = myDB.rawQuery(selectQuery,null);
        return cursor;
    }
    /**
     * Sets niyat from getDay() in every row of the month and year and returns the number of rows
     * changed. status is left as it was.
     */
    public int updateNiyatRecord(DailyAnswered answered) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("niyat", answered.getDay());

       return db.update("niyat_record", values, " niyat_month= ? and niyat_year= ?",
                new String[]{String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
    }
    /**
     * The lookup includes the count itself. Saving a different count for the same week, month and
     * year therefore adds a second row, while saving the same count again adds nothing.
     * updateBookletsRecord is the method that changes an existing week's count.
     */
    public void addBookletsRecord(DailyAnswered answered) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        int id = 0;
        String selectQuery = "SELECT *  FROM booklets_record WHERE no_of_bookets = " + answered.getAnswered()
                + " AND booklets_week = " + answered.getDay() + " AND bookets_month = " + answered.getMonth() + " AND booklets_year = " + answered.getYear();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            id = cursor.getInt(0);
        }
        if (id == 0) {
            values.put("no_of_bookets", answered.getAnswered());
            values.put("booklets_week", answered.getDay());
            values.put("bookets_month", answered.getMonth());
            values.put("booklets_year", answered.getYear());
            values.put("status",answered.getStatus());
            db.insert("booklets_record", null, values);
            db.close(); // Closing database connection
        }

    }
    /**
     * Sets the count for a week, month and year and resets status to 0, so bookletsSyncUpdate
     * picks the row up again. It returns the number of rows changed, or 0 when the week has no
     * row.
     */
    public int updateBookletsRecord(DailyAnswered answered) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("no_of_bookets", answered.getAnswered());
        values.put("status", 0);

        return db.update(" booklets_record", values, " booklets_week= ? and bookets_month= ? and booklets_year= ?",
                new String[]{String.valueOf(answered.getDay()), String.valueOf(answered.getMonth()), String.valueOf(answered.getYear())});
    }
    /**
     * Returns the booklet rows for one week, month and year. The cursor stays on myDB and the
     * caller closes it.
     */
    public Cursor getAnseredBooklets(int week,int month, int year){
        myDB = this.getWritableDatabase();
        String selectQuery = "select * from booklets_record where booklets_week="+week+" and bookets_month="+month+" and booklets_year="+year;
        Cursor cursor = myDB.rawQuery(selectQuery,null);
        return cursor;
    }
    /**
     * Appends a report row and returns its row id. SQLiteDatabase.insert returns -1 when the
     * insert fails.
     */
    public Long insertSubmitReport(String sNo, int answered, int countResult,int day, int month, int year){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sno", sNo);
        values.put("check_answered", answered);
        values.put("count_answered", countResult);
        values.put("question_day", day);
        values.put("question_month", month);
        values.put("question_year", year);
         long rowId= db.insert("submitt_report", null, values);
        db.close();
        return rowId;
    }
    /**
     * Rewrites all six columns, question_day included, on the rows matching sno, month and year.
     */
    public int updateSubmitReport(String sNo, int answered, int countResult,int day, int month, int year){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("sno", sNo);
        values.put("check_answered", answered);
        values.put("count_answered", countResult);
        values.put("question_day", day);
        values.put("question_month", month);
        values.put("question_year", year);
        // Keyed on sno, month and year. The return value is the number of rows changed, which is
        // 0 when no report exists yet for that sno, month and year.
        return db.update(" submitt_report", values, "sno= ? and  question_month= ? and question_year= ? ",
                new String[]{sNo,String.valueOf(month),String.valueOf(year)});
    }
    /**
     * The caller reads and closes the returned cursor, which stays on myDB.
     */
    public Cursor getAnseredReport( String sno, int month, int year){
        myDB = this.getWritableDatabase();
        // sno, month and year are bound as parameters, the same key that updateSubmitReport uses.
        String selectQuery = "select * from submitt_report where sno=? and question_month=? and question_year=?";
        Cursor cursor = myDB.rawQuery(selectQuery,new String[]{String.valueOf(sno),String.valueOf(month),String.valueOf(year)});
        return cursor;
    }

    /**
     * Marks each listed answer as synced by setting status 1 on rows that match its id, day, month
     * and year. Only the last update's row count is returned. With three items where the last
     * matches nothing, the result is 0, and an empty list also returns 0.
     */
    public int dailySyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);

        int update = 0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("daily_record", values, "id= ? and  question_day= ? and question_month= ? and question_year= ? ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getDay()),String.valueOf(mylist.get(i).getMonth()),String.valueOf(mylist.get(i).getYear())});
        }
        return update;
    }
    /**
     * Same as dailySyncUpdate for weekly_record, matching getDay() against question_week. It
     * returns the row count of the last item only.
     */
    public int weeklySyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        int update =0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("weekly_record", values, "id= ? and  question_week= ? and question_month= ? and question_year= ? ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getDay()),String.valueOf(mylist.get(i).getMonth()),String.valueOf(mylist.get(i).getYear())});
        }
        return update;
    }
    /**
     * Sets status 1 on monthly_record rows matching each item's id, month and year, and returns
     * the last item's count.
     */
    public int monthlySyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        int update =0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("monthly_record", values, "id= ? and  question_month= ? and question_year= ? ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getMonth()),String.valueOf(mylist.get(i).getYear())});

        }
        return update;
    }
    /**
     * Sets status 1 on yearly_record rows matching each item's id and year, and returns the last
     * item's count.
     */
    public int yearlySyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        int update =0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("yearly_record", values, "id= ? and  question_year= ? ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getYear())});
        }
        return update;
    }
    /**
     * Sets status 1 on quflemadina_record rows with the same four-value key as the daily table,
     * and returns the last item's count.
     */
    public int quflSyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);

        int update =0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("quflemadina_record", values, "id= ? and  question_day= ? and question_month= ? and question_year= ? ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getDay()),String.valueOf(mylist.get(i).getMonth()),String.valueOf(mylist.get(i).getYear())});
        }
        return update;
    }
    /**
     * getId() of each item is matched against no_of_bookets, so items must carry the booklet count
     * in their id field. Week comes from getDay().
     */
    public int bookletsSyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        int update =0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("booklets_record", values, "no_of_bookets= ? and  booklets_week= ? and bookets_month= ? and booklets_year= ? ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getDay()),String.valueOf(mylist.get(i).getMonth()),String.valueOf(mylist.get(i).getYear())});
        }
        return update;
    }
    /**
     * getId() is matched against niyat, and only month and year complete the match; getDay() is
     * not used.
     */
    public int niyatSyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        int update =0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("niyat_record", values, "niyat= ? and  niyat_month= ? and niyat_year= ?  ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getMonth()),String.valueOf(mylist.get(i).getYear())});
        }
        return update;
    }
    /**
     * getId() is matched against qafla, along with month and year. Rows added by addQaflaRecord
     * all start at status 0.
     */
    public int qaflaSyncUpdate(ArrayList<DailyAnswered> mylist)
    {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("status", 1);
        int update =0;
        for(int i=0;i<mylist.size();i++){
            update = db.update("qafla_record", values, "qafla= ? and  qafla_month= ? and qafla_year= ?  ",
                    new String[]{String.valueOf(mylist.get(i).getId()),String.valueOf(mylist.get(i).getMonth()),String.valueOf(mylist.get(i).getYear())});
        }
        return update;
    }
    /**
     * Inserts a question into tableName unless a row with the same category, text and id already
     * exists. Category and text are bound, and id is appended to the SQL. The target table needs
     * question_category, question_text, id and info columns. The repeat check is what lets
     * QuestionDb run more than once without duplicating rows.
     */
    public void addQuestionRecord(Questions questions,String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        String selectQuery = "SELECT * FROM " + tableName + " WHERE question_category = ? AND question_text = ? AND id = " + questions.getId();
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(questions.getQuestionCategory()),
                String.valueOf(questions.getQuestionText())});
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            cursor.getInt(0);
        }
        cursor.close();
        if (cursor.getCount() == 0) {
            values.put("question_category", questions.getQuestionCategory());
            values.put("question_text", questions.getQuestionText());
            values.put("id", questions.getId());
            values.put("info", questions.getInfo());
            long rowId = db.insert(tableName, null, values);
            Log.d("INSERT", String.valueOf(rowId));
            db.close(); // Closing database connection
        }
    }
    /**
     * Inserts a note with no duplicate check. The note's own id goes into the AUTOINCREMENT key,
     * so an id already in the table makes insert fail and log -1.
     */
    public void addNotesRecord(Note note,String tableName) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", note.getId());
        values.put("heading", note.getTitle());
        values.put("detail", note.getDetail());
        long rowId = db.insert(tableName, null, values);
        Log.d("INSERT", String.valueOf(rowId));
        db.close(); // Closing database connection
    }
    /**
     * Deletes the newsdata row whose id equals the given string and returns the number of rows
     * removed, 0 or 1.
     */
    public int DeleteQuestion(String id) {

        SQLiteDatabase db = this.getWritableDatabase();
        int deletecount = db.delete("newsdata", "id =?", new String[]{id});
        db.close();
        return deletecount;
    }

    /**
     * Reads every news row in table order. Each column is looked up by name, so the result does
     * not depend on column order.
     */
    public List<NewsModel> getNewsModel() {
        List<NewsModel> questionsList = new ArrayList<NewsModel>();
        String selectQuery = "SELECT * FROM newsdata";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                NewsModel newsModel = new NewsModel();
                newsModel.setNewid(cursor.getInt(cursor.getColumnIndex("id")));
                newsModel.setNewsurl(cursor.getString(cursor.getColumnIndex("news_url")));
                newsModel.setNewtitle(cursor.getString(cursor.getColumnIndex("news_title")));
                newsModel.setDate(cursor.getLong(cursor.getColumnIndex("news_date")));

                questionsList.add(newsModel);
            } while (cursor.moveToNext());
        }
        return questionsList;
    }
    /**
     * Stores a news title, link and time in milliseconds. id is left for AUTOINCREMENT to assign.
     */
    public void addNews(String title,String url,long millisecond) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("news_title", title);
        values.put("news_url", url);
        values.put("news_date", millisecond);
        long rowId = db.insert("newsdata", null, values);
        Log.d("INSERT", String.valueOf(rowId));
        db.close(); // Closing database connection
    }
    /**
     * Returns true when question_ids holds at least one row of the given type, and false for an
     * empty result.
     */
    public boolean getCategoryIDStatus(int type) {
        myDB = this.getWritableDatabase();
        String selectQuery = "select * from question_ids where type = " + type;
        Cursor cursor = myDB.rawQuery(selectQuery, null);

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            return true;
        }


        return false;
    }

    /**
     * Appends one id, type and category row to question_ids without checking for an existing row,
     * so repeated calls add duplicates.
     */
    public void addIDintoKarkardagy(int id, int type, String category) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("type", type);
        values.put("category", category);
        long rowId = db.insert("question_ids", null, values);
        Log.d("INSERT", String.valueOf(rowId));
        db.close(); // Closing database connection
    }

    /**
     * Fills one category's English and Urdu question tables from raw JSON. cat_id must equal "1",
     * "2" or "3" exactly, which differs from the contains test in getMadaniInamt. Any other value
     * gives -1, and no table is filled. Rows already present are skipped by addQuestionRecord.
     */
    public void QuestionDb(Context context) {
        sharedPreferences = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
        int categoryIndex = 0;
        switch (sharedPreferences.getString("cat_id", "1")) {
            case "1":
                categoryIndex = 0;
                break;
            case "2":
                categoryIndex = 1;
                break;
            case "3":
                categoryIndex = 2;
                break;
            default:
                categoryIndex = -1;
                break;
        }
        switch (categoryIndex) {
            case 0:
                tableName1 = "brothersQuestionsEng";
                getRawgson(R.raw.brothers_en,tableName1);
                tableName2 = "brothersQuestionsUrdu";
                getRawgson(R.raw.brothers,tableName2);
                break;
            case 1:
                tableName1 = "sistersQuestionsEng";
                getRawgson(R.raw.sisters_en,tableName1);
                tableName2 = "sistersQuestionsUrdu";
                getRawgson(R.raw.sisters,tableName2);
                break;
            case 2:
                tableName1 = "talabaQuestionsEng";
                getRawgson(R.raw.talaba_en,tableName1);
                tableName2 = "talabaQuestionsUrdu";
                getRawgson(R.raw.talaba,tableName2);
                break;
        }
    }
    /**
     * Reads the whole raw resource into memory as UTF-8, parses it as a JSON array and adds each
     * object whose category is daily, weekly, monthly, yearly or qufl. Other categories are
     * skipped. An IO or JSON error is logged and ends the load, and rows inserted before it stay.
     */
    void getRawgson(int jsonFile, String tableName) {
        InputStream inputStream = context.getResources().openRawResource(jsonFile);
        try {
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            String json = new String(buffer, "UTF-8");
            JSONArray array = new JSONArray(json);
            int length = array.length();
            for(int j = 0; j < length; j ++) {
                JSONObject questionJson = array.getJSONObject(j);
                Questions questions =new Questions(questionJson);
                switch (questions.getQuestionCategory()){
                    case "daily":
                        addQuestionRecord(new Questions(questions.getQuestionCategory(),questions.getQuestionText(),questions.getId(),questions.getInfo()),tableName);
                        break;
                    case "weekly":
                        addQuestionRecord(new Questions(questions.getQuestionCategory(),questions.getQuestionText(),questions.getId(),questions.getInfo()),tableName);
                        break;
                    case "monthly":
                        addQuestionRecord(new Questions(questions.getQuestionCategory(),questions.getQuestionText(),questions.getId(),questions.getInfo()),tableName);
                        break;
                    case "yearly":
                        addQuestionRecord(new Questions(questions.getQuestionCategory(),questions.getQuestionText(),questions.getId(),questions.getInfo()),tableName);
                        break;
                    case "qufl":
                        // qufl questions are stored with a single space as info, in place of the
                        // info value from the JSON.
                        addQuestionRecord(new Questions(questions.getQuestionCategory(),questions.getQuestionText(),questions.getId()," "),tableName);
                        break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            Log.d("EXCEPTION", e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Deletes a month's report rows once the answer tables behind them have no rows for that
     * month. s1, s7 and s8 go when daily, weekly and monthly are all empty for the month. s6 also
     * needs yearly_record to be empty in every year. q2 to q5 go when the quflemadina table has no
     * rows that month. Example: month 3 with one weekly row keeps s1, s7 and s8.
     */
    public void setStatusMadaniInamatRecords(int month) {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectDaily = "select *  from daily_record" +
                " where question_month = " + month;
        Cursor cursorDaily = db.rawQuery(selectDaily, null);
        String selectWeekly = "select *  from weekly_record" +
                " where question_month = " + month;
        Cursor cursorWeekly = db.rawQuery(selectWeekly, null);
        String selectMonthly = "select *  from monthly_record" +
                " where question_month = " + month;
        Cursor cursorMonthly = db.rawQuery(selectMonthly, null);
        // Unlike the other four lookups, this one has no month filter, so any yearly row in any
        // year keeps s6.
        String selectYearly = "select *  from yearly_record";
        Cursor cursorYearly = db.rawQuery(selectYearly, null);
        String selectQufl = "select *  from quflemadina_record" +
                " where question_month = " + month;
        Cursor cursorQufl = db.rawQuery(selectQufl, null);
        // Only the month is compared, in both the answer tables and the report deletes, so rows
        // from any year with that month count.
        if(cursorDaily.getCount() < 1 && cursorWeekly.getCount() < 1 && cursorMonthly.getCount() < 1) {
            db.delete("submitt_report", "sno = 's1' and question_month = " + month,null);
            db.delete("submitt_report", "sno = 's7' and question_month = " + month,null);
            db.delete("submitt_report", "sno = 's8' and question_month = " + month,null);
        }
        if(cursorDaily.getCount() < 1 && cursorWeekly.getCount() < 1 && cursorMonthly.getCount() < 1 && cursorYearly.getCount() < 1) {
            db.delete("submitt_report", "sno = 's6' and question_month = " + month,null);
        }
        if(cursorQufl.getCount() < 1) {
            db.delete("submitt_report", "sno = 'q2' and question_month = " + month,null);
            db.delete("submitt_report", "sno = 'q3' and question_month = " + month,null);
            db.delete("submitt_report", "sno = 'q4' and question_month = " + month,null);
            db.delete("submitt_report", "sno = 'q5' and question_month = " + month,null);
        }
     }

    /**
     * Removes rows whose answered flag is 0 from the daily, weekly, monthly, yearly and
     * quflemadina tables. The lifetime, booklet, niyat and qafla tables are left as they are.
     */
    public void deleteZeroAnswerRow(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("daily_record", "answered = 0 ", null);
        db.delete("weekly_record", "answered = 0 ", null);
        db.delete("monthly_record", "answered = 0 ", null);
        db.delete("yearly_record", "answered = 0 ", null);
        db.delete("quflemadina_record", "answered = 0 ", null);
        db.close();
    }
    /**
     * Empties every answer and count table except life_time_record. Report, news, question-id and
     * profile rows remain.
     */
    public void deleteProfileAnswerRow(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("daily_record", null, null);
        db.delete("weekly_record", null, null);
        db.delete("monthly_record", null, null);
        db.delete("yearly_record", null, null);
        db.delete("quflemadina_record", null, null);
        db.delete("qafla_record", null, null);
        db.delete("niyat_record", null, null);
        db.delete("booklets_record", null, null);
        db.close();
    }

    /**
     * Appends a profile row on each call, so several rows can build up. It returns the new row id,
     * or -1 when the insert fails.
     */
    public long insertProfileStats(String lang_code, String lang_id, String cat_id){
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("lang_code", lang_code);
        values.put("lang_id", lang_id);
        values.put("cate_id", cat_id);
        long rowId = db.insert("profile_stats", null, values);
        Log.d("INSERT", String.valueOf(rowId));
        db.close();
        return rowId;
    }

    /**
     * Returns every profile row. The database is left open so the cursor can be read, and the
     * caller closes the cursor.
     */
    public Cursor getProfileStats() {
        SQLiteDatabase db = this.getWritableDatabase();
        String selectProfile = "select * from profile_stats";
        Log.d("QUERY_DAILY", selectProfile);
        Cursor cursor = db.rawQuery(selectProfile, null);
        return cursor;
    }

    /**
     * Counts all rows of question_ids under the alias question_id and reads that alias by name. It
     * returns 0 if the count row cannot be reached.
     */
    public int getCategoryQuestionCount() {
        SQLiteDatabase db = this.getWritableDatabase();
        String columnName = "question_id";
        String countQuery = "select count(*) as " + columnName + " from question_ids";
        Log.d("QUERY_CATEGORY",countQuery);
        Cursor cursor = db.rawQuery(countQuery, null);
        if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {
            int questionCount = cursor.getInt(cursor.getColumnIndex("question_id"));
            cursor.close();
            db.close();
            return questionCount;
        }
        cursor.close();
        db.close();
        return 0;
    }
    /**
     * Lists daily rows with answered = 1 for every date, whether synced or not, and reads each
     * column by name. The cursor and database are closed before returning.
     */
    public List<DailyAnswered> getDailyAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> dailyAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from daily_record Where answered = 1";
        Log.d("QUERY_DAILY", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered dailyAnswered =new DailyAnswered(cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("answered")),
                            cursor.getInt(cursor.getColumnIndex("question_day")),
                            cursor.getInt(cursor.getColumnIndex("question_month")),
                            cursor.getInt(cursor.getColumnIndex("question_year")));
                    dailyAnsweredList.add(dailyAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return dailyAnsweredList;
    }
    /**
     * Same as getDailyAnswered for weekly_record. question_week is placed in the day position of
     * DailyAnswered.
     */
    public List<DailyAnswered> getWeeklyAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> weeklyAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from weekly_record Where answered = 1";
        Log.d("QUERY_WEEKLY", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered weeklyAnswered =new DailyAnswered(cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("answered")),
                            cursor.getInt(cursor.getColumnIndex("question_week")),
                            cursor.getInt(cursor.getColumnIndex("question_month")),
                            cursor.getInt(cursor.getColumnIndex("question_year")));
                    weeklyAnsweredList.add(weeklyAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return weeklyAnsweredList;
    }

    /**
     * Lists answered monthly rows, with day set to 0 because the table has no day column.
     */
    public List<DailyAnswered> getMonthlyAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> monthlyAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from monthly_record Where answered = 1";
        Log.d("QUERY_MONTHLY", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered monthlyAnswered =new DailyAnswered(cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("answered")),
                            0,
                            cursor.getInt(cursor.getColumnIndex("question_month")),
                            cursor.getInt(cursor.getColumnIndex("question_year")));
                    monthlyAnsweredList.add(monthlyAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return monthlyAnsweredList;
    }

    /**
     * Lists answered yearly rows, with day and month set to 0.
     */
    public List<DailyAnswered> getYearlyAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> yearlyAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from yearly_record Where answered = 1";
        Log.d("QUERY_YEARLY", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered yearlyAnswered =new DailyAnswered(cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("answered")),
                            0,
                            0,
                            cursor.getInt(cursor.getColumnIndex("question_year")));
                    yearlyAnsweredList.add(yearlyAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return yearlyAnsweredList;
    }
    /**
     * Lists lifetime rows with answered = 1. question_year is read by name, and rows created by
     * addLifeTimeRecord hold no year value.
     */
    public List<DailyAnswered> getLifeTimeAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> yearlyAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from life_time_record Where answered = 1";
        Log.d("QUERY_YEARLY", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered yearlyAnswered =new DailyAnswered(cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("answered")),
                            0,
                            0,
                            cursor.getInt(cursor.getColumnIndex("question_year")));
                    yearlyAnsweredList.add(yearlyAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return yearlyAnsweredList;
    }

    /**
     * Unlike the other list readers, this one applies no answered filter and returns every
     * quflemadina row.
     */
    public List<DailyAnswered> getQuflAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> quflAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from quflemadina_record";
        Log.d("QUERY_QUFL", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered quflAnswered =new DailyAnswered(cursor.getInt(cursor.getColumnIndex("id")),
                            cursor.getInt(cursor.getColumnIndex("answered")),
                            cursor.getInt(cursor.getColumnIndex("question_day")),
                            cursor.getInt(cursor.getColumnIndex("question_month")),
                            cursor.getInt(cursor.getColumnIndex("question_year")));
                    quflAnsweredList.add(quflAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return quflAnsweredList;
    }

    /**
     * Returns every booklet row in DailyAnswered form: id is 0, the count goes in the answered
     * position, and the week goes in the day position.
     */
    public List<DailyAnswered> getBookletAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> quflAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from booklets_record";
        Log.d("QUERY_BOOKLET", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered quflAnswered =new DailyAnswered(
                            0,
                            cursor.getInt(cursor.getColumnIndex("no_of_bookets")),
                            cursor.getInt(cursor.getColumnIndex("booklets_week")),
                            cursor.getInt(cursor.getColumnIndex("bookets_month")),
                            cursor.getInt(cursor.getColumnIndex("booklets_year")));
                    quflAnsweredList.add(quflAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return quflAnsweredList;
    }

    /**
     * Returns every niyat row: id and day are 0, and the niyat value goes in the answered
     * position.
     */
    public List<DailyAnswered> getNiyatAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> quflAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from niyat_record";
        Log.d("QUERY_NIYAT", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered quflAnswered =new DailyAnswered(0,
                            cursor.getInt(cursor.getColumnIndex("niyat")),
                            0 ,
                            cursor.getInt(cursor.getColumnIndex("niyat_month")),
                            cursor.getInt(cursor.getColumnIndex("niyat_year")));
                    quflAnsweredList.add(quflAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return quflAnsweredList;
    }

    /**
     * Returns every qafla row: id is 0, qafla goes in the answered position, and qafla_day is read
     * into the day position.
     */
    public List<DailyAnswered> getMadaniQaflaAnswered() {
        SQLiteDatabase db = this.getWritableDatabase();
        List<DailyAnswered> quflAnsweredList = new ArrayList<DailyAnswered>();
        String selectDailyAnswered = "select * from qafla_record";
        Log.d("QUERY_QAFLA", selectDailyAnswered);
        Cursor cursor = db.rawQuery(selectDailyAnswered, null);

        if (cursor != null && !cursor.isClosed()) {
            if (cursor.moveToFirst()) {
                do {
                    DailyAnswered quflAnswered =new DailyAnswered(0,
                            cursor.getInt(cursor.getColumnIndex("qafla")),
                            cursor.getInt(cursor.getColumnIndex("qafla_day")),
                            cursor.getInt(cursor.getColumnIndex("qafla_month")),
                            cursor.getInt(cursor.getColumnIndex("qafla_year")));
                    quflAnsweredList.add(quflAnswered);
                }while (cursor.moveToNext());
            }
        }
        cursor.close();
        db.close();
        return quflAnsweredList;
    }
}
