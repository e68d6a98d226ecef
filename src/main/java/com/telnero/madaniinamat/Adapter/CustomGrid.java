/*
 * Shows a grid of numbered cells, one per entry of day, where tapping a cell toggles whether that
 * number is marked and writes the change to the database. count holds the marked numbers, and
 * getView paints each new cell from it. The click handler picks one edit method by substring of
 * category; that method flips the background, updates count and calls the matching add or delete
 * on DatabaseHelper. Month and year for each record are read from the "My Pref" preferences at tap
 * time. The edit methods use databaseHelper and sharedPreferences, which getView assigns, so they
 * work only after a cell has been built.
 */
package com.telnero.madaniinamat.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

public class CustomGrid extends BaseAdapter {
    private Context mContext;
    /**
     * Only its length is read, and it sets how many cells the grid has.
     */
    private final int[] day;
    /**
     * Holds the marked cell numbers, which are 1-based to match the labels. The constructor keeps
     * the caller's list itself, and the edit methods add and remove entries in place, so the
     * caller sees every change.
     */
    ArrayList<Integer> count;
    /**
     * Matched by substring, so the first of daily, weekly, monthly, yearly, qufl and lifetime
     * found in it decides which edit method runs. A value containing none of them makes taps do
     * nothing.
     */
    String category;
    /**
     * Passed as the first argument of every DailyAnswered built here.
     */
    int id;
    DatabaseHelper databaseHelper;
    List<DailyAnswered> list;
    SharedPreferences sharedPreferences;

    public CustomGrid(int[] day, ArrayList<Integer> count, Context context,String category,int id) {
        this.mContext = context;
        this.day = day;
        this.count = count;
        this.category=category;
        this.id=id;
    }


    public int getCount() {
        return day.length;
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Created again on every getView call, and the edit methods use whichever instance was set
        // most recently.
        databaseHelper = new DatabaseHelper(mContext);
        sharedPreferences = mContext.getSharedPreferences("My Pref", Context.MODE_PRIVATE);

        // Only a new cell is labelled, painted and wired here; a recycled convertView is returned
        // as it stands.
        if (convertView == null) {
            View grid = new View(mContext);
            grid = layoutInflater.inflate(R.layout.grid_itm, null);
            final TextView textView = (TextView) grid.findViewById(R.id.btnDate);
            // Labels are 1-based: position 0 shows "1". The click handler parses this label back,
            // so tapping the cell at position 4 passes pos 5.
            textView.setText(Integer.toString(position + 1));


            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = Integer.parseInt(textView.getText().toString());
                    // The checks run in this order, so the first matching substring wins. For
                    // example, a category "weeklydaily" goes to the daily handler because "daily"
                    // is tested first.
                    if (category.contains("daily")){
                        editDailyRecord(textView,pos);
                    }
                    else if (category.contains("weekly")){
                        editWeeklyRecord(textView,pos);
                    }
                    else if (category.contains("monthly")){
                        editMonthlyRecord(textView,pos);
                    }
                    else if (category.contains("yearly")){
                        editYearlyRecord(textView,pos);
                    }else if (category.contains("qufl")){
                        editQuflemadinaRecord(textView,pos);
                    }else if (category.contains("lifetime")){
                        editLifeTimeRecord(textView,pos);
                    }
                }
            });

            // Monthly and yearly grids are highlighted when record 1 exists; others per day number
            if (category.contains("monthly") || category.contains("yearly")){
                if (count.contains(1)) {

                        // The cat_id values 1, 2 and 3 all give click_bg72. Any other stored value
                        // leaves the layout's own background in place.
                        if (sharedPreferences.getString("cat_id", "").equals("1")) {
                            textView.setBackgroundResource(R.drawable.click_bg72);
                        } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                            textView.setBackgroundResource(R.drawable.click_bg72);
                        } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                            textView.setBackgroundResource(R.drawable.click_bg72);
                        }
                    }

                else {
                    textView.setBackgroundResource(R.drawable.descryption_btn);
                }
            }
            else {
                // For example, with count [3, 7] the cells labelled 3 and 7 are painted as marked,
                // and every other cell gets descryption_btn.
                if (count.contains(Integer.parseInt(textView.getText().toString()))) {
                    if (sharedPreferences.getString("cat_id", "").equals("1")) {
                        textView.setBackgroundResource(R.drawable.click_bg72);
                    } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                        textView.setBackgroundResource(R.drawable.click_bg72);
                    } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                        textView.setBackgroundResource(R.drawable.click_bg72);
                    }
                } else {
                    textView.setBackgroundResource(R.drawable.descryption_btn);
                }
            }

            return grid;
        } else {

            return convertView;

        }
    }

    /**
     * Toggles a daily record for day pos. If pos is marked, it clears the background, deletes the
     * record and drops pos from count. Otherwise it paints the cell, adds pos to count and inserts
     * the record. The DailyAnswered takes month and year from preferences, defaulting to 1 and
     * 1438 when they are unset.
     */
    void editDailyRecord(TextView textView,int pos){
        if (count.contains(Integer.parseInt(textView.getText().toString()))){
            textView.setBackgroundResource(R.drawable.descryption_btn);
            Log.d("integerdata",""+Integer.parseInt(textView.getText().toString()));
            databaseHelper.deleteDailyRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
            // The Object cast picks List.remove(Object), so the value pos is removed. Without it,
            // remove(int) would take the element at index pos: with count [3, 7] and pos 7, the
            // cast removes the value 7 instead of reading index 7.
            count.remove((Object)pos);
        }else {

            if (sharedPreferences.getString("cat_id", "").equals("1")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            }

            // This is the same number as pos, since pos was parsed from this label. Adding it
            // sends the next tap on this cell down the delete path.
            count.add(Integer.parseInt(textView.getText().toString()));


            databaseHelper.addDailyRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
        }
    }

    /**
     * Same toggle as editDailyRecord, but with the weekly add and delete calls.
     */
    void editWeeklyRecord(TextView textView,int pos){
        if (count.contains(Integer.parseInt(textView.getText().toString()))){
            textView.setBackgroundResource(R.drawable.descryption_btn);
            Log.d("integerdata",""+Integer.parseInt(textView.getText().toString()));
            databaseHelper.deleteWeeklyRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
            count.remove((Object)pos);
        }else {

            if (sharedPreferences.getString("cat_id", "").equals("1")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            }

            count.add(Integer.parseInt(textView.getText().toString()));

            databaseHelper.addWeeklyRecord(new DailyAnswered(id, 1,pos,sharedPreferences.getInt("month", 1), sharedPreferences.getInt("year", 1438)));
        }
    }

    /**
     * Same toggle with the monthly calls. The record carries the cell's number as pos, while
     * getView's highlight for this category checks only for 1 in count.
     */
    void editMonthlyRecord(TextView textView,int pos){
        Log.d("data",""+textView.getText().toString());


        if (count.contains(Integer.parseInt(textView.getText().toString()))){
            textView.setBackgroundResource(R.drawable.descryption_btn);
            databaseHelper.deleteMonthlyRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
            count.remove((Object)pos);
        }else {

            if (sharedPreferences.getString("cat_id", "").equals("1")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            }

            count.add(Integer.parseInt(textView.getText().toString()));

            databaseHelper.addMonthlyRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
        }
    }

    /**
     * Same toggle with the yearly add and delete calls.
     */
    void editYearlyRecord(TextView textView,int pos){
        if (count.contains(Integer.parseInt(textView.getText().toString()))){
            textView.setBackgroundResource(R.drawable.descryption_btn);
            Log.d("integerdata",""+Integer.parseInt(textView.getText().toString()));
            databaseHelper.deleteYearlyRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
            count.remove((Object)pos);
        }else {

            if (sharedPreferences.getString("cat_id", "").equals("1")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            }

            count.add(Integer.parseInt(textView.getText().toString()));

            databaseHelper.addYearlyRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
        }
    }

    /**
     * Same toggle with the Qufle add and delete calls.
     */
    void editQuflemadinaRecord(TextView textView,int pos){
        if (count.contains(Integer.parseInt(textView.getText().toString()))){
            textView.setBackgroundResource(R.drawable.descryption_btn);
            Log.d("integerdata",""+Integer.parseInt(textView.getText().toString()));
            databaseHelper.deleteQufleRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
            count.remove((Object)pos);
        }else {

            if (sharedPreferences.getString("cat_id", "").equals("1")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            }

            count.add(Integer.parseInt(textView.getText().toString()));

            databaseHelper.addQufleRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
        }
    }

    /**
     * Same toggle with the lifetime add and delete calls.
     */
    void editLifeTimeRecord(TextView textView, int pos){
        if (count.contains(Integer.parseInt(textView.getText().toString()))){
            textView.setBackgroundResource(R.drawable.descryption_btn);
            Log.d("integerdata",""+Integer.parseInt(textView.getText().toString()));
            databaseHelper.deleteLifeTimeRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
            count.remove((Object)pos);
        }else {

            if (sharedPreferences.getString("cat_id", "").equals("1")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("2")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            } else if (sharedPreferences.getString("cat_id", "").equals("3")) {
                textView.setBackgroundResource(R.drawable.click_bg72);
            }

            count.add(Integer.parseInt(textView.getText().toString()));

            databaseHelper.addLifeTimeRecord(new DailyAnswered(id,1,pos,sharedPreferences.getInt("month",1),sharedPreferences.getInt("year",1438)));
        }
    }


}
