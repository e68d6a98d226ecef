/*
 * Packs unsent tracking records from the local database into one JSON object for upload, and
 * writes records from a server JSON reply back into the database. sendSync calls eight per-table
 * helpers in a fixed order. Each helper queries one table for status-0 rows of the chosen period
 * and turns every row into a JSON entry with a hyphenated year-month-day-week date string. It also
 * replaces the matching list in the DailyAnswered singleton with model copies of those rows. A
 * helper that finds no rows returns null, and sendSync then leaves its key out; receiveSync goes
 * the other way, inserting one record per element of each category array it finds.
 */
package com.telnero.madaniinamat.Sync;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.util.Log;

import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SyncMaster {

    int counter = 0;
    private Context context;
    public SharedPreferences.Editor editor;
    /**
     * Set by sendSync to the context's private "My Pref" preferences; it stays null until sendSync
     * runs or a caller assigns it.
     */
    public SharedPreferences pref;

    public SyncMaster() {}

    /**
     * Builds the upload object with user_id first, then one array per category under keys such as
     * daily_record and niyat_record. month and year select the period for every helper except
     * yearly_sync_to, which gets only year. A key is absent, not empty, when its helper found no
     * status-0 rows, so the receiver must accept missing keys. A JSONException from any helper
     * stops the build and propagates, but the helpers that already ran have still replaced their
     * singleton lists.
     */
    public JSONObject sendSync(DatabaseHelper myDb, String user_id, Context context,int month,int year) throws JSONException{

        pref = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);

        JSONObject all_rec = new JSONObject();
        all_rec.put("user_id", user_id);

        // The helpers run one after another, and each overwrites only its own list in the
        // DailyAnswered singleton. After this method the singleton therefore mirrors what was
        // packed for every category that had rows.
        JSONArray daily_rec_ARR = daily_sync_to(myDb,month,year);
        if(daily_rec_ARR != null)
            all_rec.put("daily_record",daily_rec_ARR);


         JSONArray weekly_rec_ARR = weekly_sync_to(myDb,month,year);
         if(weekly_rec_ARR != null)
            all_rec.put("weekly_record",weekly_rec_ARR);


        JSONArray monthly_rec_ARR = monthly_sync_to(myDb,month,year);
        if(monthly_rec_ARR != null)
         all_rec.put("monthly_record",monthly_rec_ARR);


        // Only the year narrows the yearly table, so a call for any month of the same year sends
        // the same yearly rows.
        JSONArray yearly_rec_ARR = yearly_sync_to(myDb,year);
        if(yearly_rec_ARR != null)
            all_rec.put("yearly_record",yearly_rec_ARR);

        JSONArray qufl_rec_ARR = qufl_sync_to(myDb,month,year);
        if(qufl_rec_ARR != null)
         all_rec.put("quflemadina_record",qufl_rec_ARR);


        JSONArray booklets_ARR = submit_booklets_sync_to(myDb,month,year);


        if(booklets_ARR != null)
            all_rec.put("booklets_record",booklets_ARR);

        JSONArray niyat_ARR = submit_niyat_sync_to(myDb,month,year);

        if(niyat_ARR != null)
            all_rec.put("niyat_record",niyat_ARR);


        JSONArray qafla_ARR = submit_qafla_sync_to(myDb,month,year);

        if(qafla_ARR != null)
            all_rec.put("qafla_record",qafla_ARR);


        // The whole payload, user_id included, is written to the debug log.
        Log.d("SEND_SYNC",all_rec.toString());

        return all_rec;
    }

    /**
     * Returns the daily_record rows for the given month and year whose status is 0, or null when
     * there are none. The same rows, copied into DailyAnswered models, replace the list held by
     * the DailyAnswered singleton through setDailyRecords. On an empty result that list is left
     * as it was.
     */
    public static JSONArray daily_sync_to(DatabaseHelper myDb, int month, int year) throws JSONException{
        ArrayList<DailyAnswered> models = new ArrayList<>();
        // month and year are ints joined into the SQL, so the filter is exact equality on both
        // columns plus status=0. Rows with any other status are never sent.
        Cursor cur = myDb.getQueryData(" select * from daily_record where question_month="+ month +" and question_year="+year+" and status=0");

        JSONArray ans_record = new JSONArray();

        // getCount is checked before moveToFirst, so the do-while body, which reads the current
        // row before advancing, runs only when a first row exists.
        if(cur.getCount() >0) {
            cur.moveToFirst();

            do {
                JSONObject entry = new JSONObject();

                // date is sent as year-month-day-week
                String date = cur.getInt(cur.getColumnIndex("question_year")) + "-" + cur.getInt(cur.getColumnIndex("question_month")) + "-" + cur.getInt(cur.getColumnIndex("question_day")) + "-00";
                entry.put("id", cur.getInt(cur.getColumnIndex("id")));
                entry.put("answered", cur.getInt(cur.getColumnIndex("answered")));
                entry.put("date", date);
                ans_record.put(entry);

                // Each row is copied into a model as it is read, so the singleton list and the
                // JSON array hold the same rows in the same order.
                DailyAnswered dailyAnswered = new DailyAnswered();
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("question_year")));
                dailyAnswered.setMonth(cur.getInt(cur.getColumnIndex("question_month")));
                dailyAnswered.setDay(cur.getInt(cur.getColumnIndex("question_day")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("id")));
                dailyAnswered.setAnswered(cur.getInt(cur.getColumnIndex("answered")));
                models.add(dailyAnswered);

            } while (cur.moveToNext());

            cur.close();
            // The cursor is already closed here; the models hold copies of every value read, so
            // the singleton does not depend on the cursor.
            DailyAnswered.getInstance().setDailyRecords(models);

        }else {
            // null rather than an empty array, so sendSync can drop the key entirely.
            ans_record = null;
            cur.close();
        }

        return ans_record;
    }

    /**
     * Same shape as daily_sync_to, for quflemadina_record; its models go to setQuflRecords.
     */
    public static JSONArray qufl_sync_to(DatabaseHelper myDb, int month, int year) throws JSONException{

        ArrayList<DailyAnswered> models = new ArrayList<>();

        // Filters on the same question_month, question_year and status columns as the daily table.
        Cursor cur = myDb.getQueryData(" select * from quflemadina_record  where question_month="+ month +" and question_year="+year+" and status=0");

        JSONArray ans_record = new JSONArray();

        if(cur.getCount() > 0) {
            cur.moveToFirst();
            do {

                JSONObject entry = new JSONObject();

                // Numbers are not zero-padded, and only the trailing 00 is literal text: day 5 of
                // month 3 becomes "Y-3-5-00".
                String date = cur.getInt(cur.getColumnIndex("question_year")) + "-" + cur.getInt(cur.getColumnIndex("question_month")) + "-" + cur.getInt(cur.getColumnIndex("question_day")) + "-00";
                entry.put("id", cur.getInt(cur.getColumnIndex("id")));
                entry.put("answered", cur.getInt(cur.getColumnIndex("answered")));
                entry.put("date", date);
                ans_record.put(entry);

                DailyAnswered dailyAnswered = new DailyAnswered();
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("question_year")));
                dailyAnswered.setMonth(cur.getInt(cur.getColumnIndex("question_month")));
                dailyAnswered.setDay(cur.getInt(cur.getColumnIndex("question_day")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("id")));
                dailyAnswered.setAnswered(cur.getInt(cur.getColumnIndex("answered")));
                models.add(dailyAnswered);

            }while(cur.moveToNext());
            cur.close();
            DailyAnswered.getInstance().setQuflRecords(models);
        }else{
            ans_record = null;
            cur.close();
        }
        return ans_record;
    }

    /**
     * Weekly rows carry a week instead of a day, so the date puts "00" in the day slot and the
     * week last. For example, month 3 and week 2 give "Y-3-00-2". The week number is stored in the
     * model's day field, and the models go to setWeeklyRecords.
     */
    public static JSONArray weekly_sync_to(DatabaseHelper myDb, int month, int year) throws JSONException{
        // question_week is read but not filtered, so every week of the selected month is sent.
        Cursor cur = myDb.getQueryData(" select * from weekly_record  where question_month="+ month +" and question_year="+year+" and status=0");
        ArrayList<DailyAnswered> models = new ArrayList<>();

        JSONArray ans_record = new JSONArray();

        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                JSONObject entry = new JSONObject();

                String date = cur.getInt(cur.getColumnIndex("question_year")) + "-" + cur.getInt(cur.getColumnIndex("question_month")) + "-" + "00" + "-" + cur.getInt(cur.getColumnIndex("question_week"));
                entry.put("id", cur.getInt(cur.getColumnIndex("id")));
                entry.put("answered", cur.getInt(cur.getColumnIndex("answered")));
                entry.put("date", date);
                ans_record.put(entry);

                DailyAnswered dailyAnswered = new DailyAnswered();
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("question_year")));
                dailyAnswered.setMonth(cur.getInt(cur.getColumnIndex("question_month")));
                dailyAnswered.setDay(cur.getInt(cur.getColumnIndex("question_week")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("id")));
                dailyAnswered.setAnswered(cur.getInt(cur.getColumnIndex("answered")));
                models.add(dailyAnswered);

            }while (cur.moveToNext());

            cur.close();

            DailyAnswered.getInstance().setWeeklyRecords(models);
        }else{
            ans_record = null;
            cur.close();
        }
        return ans_record;
    }

    /**
     * Monthly rows have neither a day nor a week, so month 3 is sent as "Y-3-00-00" and the
     * model's day is not set. The models go to setMonthlyRecords.
     */
    public static JSONArray monthly_sync_to(DatabaseHelper myDb, int month, int year) throws JSONException{
        Cursor cur = myDb.getQueryData(" select * from monthly_record  where question_month="+ month +" and question_year="+year+" and status=0");
        ArrayList<DailyAnswered> models = new ArrayList<>();

        JSONArray ans_record = new JSONArray();

        if(cur.getCount() > 0){
            cur.moveToFirst();
            do{
                JSONObject entry = new JSONObject();

                String date = cur.getInt(cur.getColumnIndex("question_year")) + "-" + cur.getInt(cur.getColumnIndex("question_month")) + "-" + "00" + "-" + "00";
                entry.put("id", cur.getInt(cur.getColumnIndex("id")));
                entry.put("answered", cur.getInt(cur.getColumnIndex("answered")));
                entry.put("date", date);
                ans_record.put(entry);

                DailyAnswered dailyAnswered = new DailyAnswered();
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("question_year")));
                dailyAnswered.setMonth(cur.getInt(cur.getColumnIndex("question_month")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("id")));
                dailyAnswered.setAnswered(cur.getInt(cur.getColumnIndex("answered")));
                models.add(dailyAnswered);

            }while (cur.moveToNext());
            cur.close();
            DailyAnswered.getInstance().setMonthlyRecords(models);
        }else{
            ans_record = null;
            cur.close();
        }

        return ans_record;
    }

    /**
     * Takes no month; every status-0 row for the year is sent with the date "Y-00-00-00". The
     * models go to setYearlyRecords.
     */
    public static JSONArray yearly_sync_to(DatabaseHelper myDb, int year) throws JSONException{
        ArrayList<DailyAnswered> models = new ArrayList<>();

        Cursor cur = myDb.getQueryData(" select * from yearly_record where question_year="+year+" and status=0");
        JSONArray ans_record = new JSONArray();

        if(cur.getCount() > 0){
            cur.moveToFirst();
            do {
                JSONObject entry = new JSONObject();

                String date = cur.getInt(cur.getColumnIndex("question_year")) + "-" + "00" + "-" + "00" + "-" + "00";
                entry.put("id",cur.getInt(cur.getColumnIndex("id")));
                entry.put("answered", cur.getInt(cur.getColumnIndex("answered")));
                entry.put("date", date);
                ans_record.put(entry);

                DailyAnswered dailyAnswered = new DailyAnswered();
                // Only year, id and answered are copied, so the model's month and day are never
                // set here.
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("question_year")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("id")));
                dailyAnswered.setAnswered(cur.getInt(cur.getColumnIndex("answered")));
                models.add(dailyAnswered);

            }while (cur.moveToNext());
            cur.close();
            DailyAnswered.getInstance().setYearlyRecords(models);
        }else{
            ans_record = null;
            cur.close();
        }
        return ans_record;
    }

    /**
     * Sends the status-0 rows of booklets_record for the month and year, filtering on the columns
     * bookets_month and booklets_year as spelled in the query. Each entry carries only
     * no_of_bookets and a date, with no id or answered field. The date has 00 in the day slot and
     * the week last, so month 3, week 2 gives "Y-3-00-2". The models go to setBookletRecords with
     * the week in the day field and the booklet count in the id field. Returns null when nothing
     * matches.
     */
    public static JSONArray submit_booklets_sync_to(DatabaseHelper myDb, int month, int year) throws JSONException{
        ArrayList<DailyAnswered> models = new ArrayList<>();
        Cursor cur = myDb.getQueryData(" select * from booklets_record where bookets_month="+ month +" and booklets_year="+year+" and status=0");

        JSONArray ans_record = new JSONArray();

        if(cur.getCount() >0) {
            cur.moveToFirst();

            do {
                JSONObject entry = new JSONObject();

                String date = cur.getInt(cur.getColumnIndex("booklets_year")) + "-" + cur.getInt(cur.getColumnIndex("bookets_month")) + "-" + "00" + "-"+ cur.getInt(cur.getColumnIndex("booklets_week"));
                entry.put("no_of_bookets", cur.getInt(cur.getColumnIndex("no_of_bookets")));
                entry.put("date", date);
                ans_record.put(entry);

                DailyAnswered dailyAnswered = new DailyAnswered();
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("booklets_year")));
                dailyAnswered.setMonth(cur.getInt(cur.getColumnIndex("bookets_month")));
                dailyAnswered.setDay(cur.getInt(cur.getColumnIndex("booklets_week")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("no_of_bookets")));
                models.add(dailyAnswered);
            } while (cur.moveToNext());

            cur.close();
            DailyAnswered.getInstance().setBookletRecords(models);

        }else {
            ans_record = null;
            cur.close();
        }

        return ans_record;
    }

    /**
     * Sends the status-0 niyat_record rows for the month and year, each as its niyat value plus a
     * month-only date. The query compares niyat_month with month unchanged, but the date adds 1 to
     * the stored month. A row with niyat_month 2 is therefore selected by month 2 and sent as
     * "Y-3-00-00". The model keeps the stored, unshifted month and holds the niyat value in its id
     * field; the models go to setNiyatRecords, and the method returns null when there are no rows.
     */
    public static JSONArray submit_niyat_sync_to(DatabaseHelper myDb, int month, int year) throws JSONException{
        ArrayList<DailyAnswered> models = new ArrayList<>();
        Cursor cur = myDb.getQueryData(" select * from niyat_record  where niyat_month="+ month +" and niyat_year="+year+" and status=0");

        JSONArray ans_record = new JSONArray();

        if(cur.getCount() >0) {
            cur.moveToFirst();

            do {
                JSONObject entry = new JSONObject();

                String date = cur.getInt(cur.getColumnIndex("niyat_year")) + "-" + (cur.getInt(cur.getColumnIndex("niyat_month")) + 1) + "-" + "00" + "-00";
                entry.put("niyat", cur.getInt(cur.getColumnIndex("niyat")));
                entry.put("date", date);
                ans_record.put(entry);

                DailyAnswered dailyAnswered = new DailyAnswered();
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("niyat_year")));
                dailyAnswered.setMonth(cur.getInt(cur.getColumnIndex("niyat_month")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("niyat")));
                models.add(dailyAnswered);
            } while (cur.moveToNext());


            cur.close();
            DailyAnswered.getInstance().setNiyatRecords(models);

        }else {
            ans_record = null;
            cur.close();
        }

        return ans_record;
}

    /**
     * Follows the same steps as submit_niyat_sync_to, for qafla_record. qafla_month is matched
     * against month as given, while the date carries qafla_month + 1, so a stored 2 becomes
     * "Y-3-00-00". The model holds the qafla value in its id field and goes to setQaflaRecords.
     */
    public static JSONArray submit_qafla_sync_to(DatabaseHelper myDb, int month, int year) throws JSONException{
        ArrayList<DailyAnswered> models = new ArrayList<>();
        Cursor cur = myDb.getQueryData(" select * from qafla_record  where qafla_month="+ month +" and qafla_year="+year+" and status=0");

        JSONArray ans_record = new JSONArray();

        if(cur.getCount() >0) {
            cur.moveToFirst();

            do {
                JSONObject entry = new JSONObject();

                String date = cur.getInt(cur.getColumnIndex("qafla_year")) + "-" + (cur.getInt(cur.getColumnIndex("qafla_month")) + 1) + "-" + "00" + "-00";
                entry.put("qafla", cur.getInt(cur.getColumnIndex("qafla")));
                entry.put("date", date);
                ans_record.put(entry);

                DailyAnswered dailyAnswered = new DailyAnswered();
                dailyAnswered.setYear(cur.getInt(cur.getColumnIndex("qafla_year")));
                dailyAnswered.setMonth(cur.getInt(cur.getColumnIndex("qafla_month")));
                dailyAnswered.setId(cur.getInt(cur.getColumnIndex("qafla")));
                models.add(dailyAnswered);
            } while (cur.moveToNext());


            cur.close();
            DailyAnswered.getInstance().setQaflaRecords(models);

        }else {
            ans_record = null;
            cur.close();
        }

        return ans_record;
    }

    /**
     * Inserts the records from a server reply, category by category in a fixed order. Unlike the
     * upload format, each element carries separate numeric fields such as question_day,
     * question_month and question_year instead of a date string. Every record is built with 1 as
     * the last DailyAnswered constructor argument, and each category has its own DatabaseHelper
     * add method. A missing field or a non-numeric value makes getInt throw JSONException, which
     * ends the method; rows already added, including those of earlier categories, stay in the
     * database.
     */
    public void receiveSync(JSONObject jobj, DatabaseHelper myDB) throws JSONException{
        ContentValues values = new ContentValues();

        // rec_arr is reassigned by each category block and used only inside that block.
        JSONArray rec_arr = null;
        int  id, answered, day, week, month, year,niyat, qafla,booklets_no;

         // isNull is true both when the key is absent and when it maps to JSON null, so a reply
         // may leave out any category.
         if(!jobj.isNull("daily_record")){
         rec_arr = jobj.getJSONArray("daily_record");
         for(int i=0; i < rec_arr.length(); i++){
                 ContentValues row_val = new ContentValues();
                 JSONObject row = rec_arr.getJSONObject(i);

                 id = row.getInt("id");
                 answered = row.getInt("answered");
                 day = row.getInt("question_day");
                 month = row.getInt("question_month");
                 year = row.getInt("question_year");

                 row_val.put("answered",row.getInt("answered"));

                 Log.d("Daily Row", "id = " + id + " ans = "+answered + " date = " + day  + " month = " + month + " year =  " + year);
                 myDB.addDailyRecord(new DailyAnswered(id,answered,day,month,year,1));
             }

             Log.d("daily_REC_ARR",rec_arr.toString());
         }

        if(!jobj.isNull("weekly_record")){
         rec_arr = jobj.getJSONArray("weekly_record");
         for(int i=0; i < rec_arr.length(); i++){
                ContentValues row_val = new ContentValues();
                JSONObject row = rec_arr.getJSONObject(i);

                id = row.getInt("id");
                answered = row.getInt("answered");
                week = row.getInt("question_week");
                month = row.getInt("question_month");
                year = row.getInt("question_year");

                row_val.put("answered",row.getInt("answered"));

                Log.d("Weekly Row", "id = " + id + " ans = "+answered + " week = " + week + " month = " + month + " year =  " + year);
                // The week goes in the third position, the one daily rows use for the day, which
                // matches how weekly_sync_to stores the week in the model's day field.
                myDB.addWeeklyRecord(new DailyAnswered(id,answered,week,month,year,1));
             }

             Log.d("weekly_REC_ARR",rec_arr.toString());
         }

        if(!jobj.isNull("monthly_record")){
         rec_arr = jobj.getJSONArray("monthly_record");
         for(int i=0; i < rec_arr.length(); i++){
                ContentValues row_val = new ContentValues();
                JSONObject row = rec_arr.getJSONObject(i);

                id = row.getInt("id");
                answered = row.getInt("answered");
                month = row.getInt("question_month");
                year = row.getInt("question_year");

                row_val.put("answered",row.getInt("answered"));

                Log.d("Monthly Row", "id = " + id + " ans = "+answered + " month = " + month + " year =  " + year);
                // Monthly rows have no day or week, so 0 fills the third position; the yearly
                // block below passes 0 for both the day and month positions.
                myDB.addMonthlyRecord(new DailyAnswered(id,answered,0,month,year,1));
             }

             Log.d("monthly_REC_ARR",rec_arr.toString());
         }

        if(!jobj.isNull("yearly_record")){
         rec_arr = jobj.getJSONArray("yearly_record");
         for(int i=0; i < rec_arr.length(); i++){
                ContentValues row_val = new ContentValues();
                JSONObject row = rec_arr.getJSONObject(i);

                id = row.getInt("id");
                answered = row.getInt("answered");
                year = row.getInt("question_year");

                row_val.put("answered",row.getInt("answered"));

                Log.d("Yearly Row", "id = " + id + " ans = "+answered + " year =  " + year);
                myDB.addYearlyRecord(new DailyAnswered(id,answered,0,0,year,1));
             }


             Log.d("yearly_REC_ARR",rec_arr.toString());
         }

        if(!jobj.isNull("quflemadina_record")){
         rec_arr = jobj.getJSONArray("quflemadina_record");
         for(int i=0; i < rec_arr.length(); i++){
             ContentValues row_val = new ContentValues();
             JSONObject row = rec_arr.getJSONObject(i);

             id = row.getInt("id");
             answered = row.getInt("answered");
             day = row.getInt("question_day");
             month = row.getInt("question_month");
             year = row.getInt("question_year");

             row_val.put("answered",row.getInt("answered"));

             Log.d("Qufl Row", "id = " + id + " ans = "+answered + " date = " + day  + " month = " + month + " year =  " + year);
             myDB.addQufleRecord(new DailyAnswered(id,answered,day,month,year,1));
            }

             Log.d("qufl_REC_ARR",rec_arr.toString());
         }

        if(!jobj.isNull("booklets_record")){
            rec_arr = jobj.getJSONArray("booklets_record");
          for(int i=0; i < rec_arr.length(); i++){
                ContentValues row_val = new ContentValues();
                JSONObject row = rec_arr.getJSONObject(i);

                // Booklet rows have no id or answered value; the count is read from no_of_bookets
                // and the week from booklets_week.
                booklets_no = row.getInt("no_of_bookets");
                week = row.getInt("booklets_week");
                month = row.getInt("bookets_month");
                year = row.getInt("booklets_year");

                Log.d("Booklets Row", " booklets_no = "+booklets_no + " week = " + week + " month = " + month + " year =  " + year);
                // 0 fills the id position, the booklet count takes the answered position and the
                // week takes the third position, as submit_booklets_sync_to stores the week in the
                // model's day field.
                myDB.addBookletsRecord(new DailyAnswered(0,booklets_no,week,month,year,1));
             }

             Log.d("weekly_REC_ARR",rec_arr.toString());
         }

        if(!jobj.isNull("niyat_record")){
            rec_arr = jobj.getJSONArray("niyat_record");
            for(int i=0; i < rec_arr.length(); i++){
                ContentValues row_val = new ContentValues();
                JSONObject row = rec_arr.getJSONObject(i);

                niyat = row.getInt("niyat");
                month = row.getInt("niyat_month");
                year = row.getInt("niyat_year");

                Log.d("Niyat Row", "niyat = "+niyat + " month = " + month + " year =  " + year);
                // The id and answered positions both get 0 and the niyat value goes in the third
                // position. niyat_month is stored exactly as received, with no shift applied.
                myDB.addNiyatRecord(new DailyAnswered(0,0,niyat,month,year,1));
            }

            Log.d("niyat_REC_ARR",rec_arr.toString());
        }

        if(!jobj.isNull("qafla_record")){
            rec_arr = jobj.getJSONArray("qafla_record");
            for(int i=0; i < rec_arr.length(); i++){
                ContentValues row_val = new ContentValues();
                JSONObject row = rec_arr.getJSONObject(i);

                qafla = row.getInt("qafla");
                month = row.getInt("qafla_month");
                year = row.getInt("qafla_year");

                Log.d("Niyat Row", "niyat = "+qafla + " month = " + month + " year =  " + year);
                // Qafla rows carry no id or answered value, so 0 is passed for both.
                myDB.addQaflaRecord(new DailyAnswered(0,0,qafla,month,year,1));
            }

            Log.d("qafla_REC_ARR",rec_arr.toString());
        }

    }
}
