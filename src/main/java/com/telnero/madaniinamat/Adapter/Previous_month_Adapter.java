/*
 * Lists DailyAnswered months as tappable rows labelled with the month name and the year. On each
 * bind, getView looks up the row views into fields and runs the month's status-0 record queries
 * through DatabaseHelper. It then paints the row, sets a localized report label, and applies the
 * saved font and any language-specific text size. A tap puts the whole list and the chosen month
 * on the shared DailyAnswered instance before starting Submit_Report. The context must be an
 * Activity for the transition call.
 */
package com.telnero.madaniinamat.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telnero.madaniinamat.Models.DailyAnswered;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UI.ACTIVITY.Submit_Report;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;

import java.util.ArrayList;

public class Previous_month_Adapter extends BaseAdapter {
     Context context;
     ArrayList<DailyAnswered> months;
     public SharedPreferences pref;
     TextView month, view_report, year,submit_report;
     DatabaseHelper databaseHelper;
     Typeface typeface;
     ImageView menuimage, view_report_img,submit_img;
     String color;
     Typeface font;
     RelativeLayout relative_view,submit_layout,parent;

     public Previous_month_Adapter(Context context, ArrayList<DailyAnswered> months) {
          this.context = context;
          this.months = months;
          // Preferences are read through the application context from the same "My Pref" file.
          pref = context.getApplicationContext().getSharedPreferences("My Pref", Context.MODE_PRIVATE);
     }

     @Override
     public int getCount() {
          return months.size();
     }

     @Override
     public Object getItem(int position) {
          return months.get(position);
     }

     @Override
     public long getItemId(int position) {
          return position;
     }

     @Override
     public View getView(final int position, View convertView, ViewGroup parent) {
          if (convertView == null) {
               LayoutInflater inflater = (LayoutInflater) context
                       .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.custom_previous_month, null);
          }
          // These fields are overwritten on every bind. countSyncData, changeTextLanguage and
          // changebg all act on the row bound last.
          month = (TextView) convertView.findViewById(R.id.month);
          year = (TextView) convertView.findViewById(R.id.year);

          view_report = (TextView) convertView.findViewById(R.id.view_report);
          view_report_img = (ImageView) convertView.findViewById(R.id.view_report_img);
          relative_view = (RelativeLayout) convertView.findViewById(R.id.relative_view);
          this.parent=(RelativeLayout)convertView.findViewById(R.id.parent);
          // The label is the month name, a space, the year in parentheses, and a trailing space.
          month.setText(months.get(position).getMonthname().concat(" ("+months.get(position).getYear()+") "));


          // A new DatabaseHelper is created on each bind, before countSyncData uses it.
          databaseHelper = new DatabaseHelper(context);
          countSyncData(months.get(position));
          changeTextLanguage(pref.getString("Language", "en"), context);
          this.parent.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    Intent intent = new Intent(context, Submit_Report.class);
                    // The next line still casts context to Activity for the slide transition.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("isnotificaion", false);
                    // Only the isnotificaion flag travels in the intent. The list and the chosen
                    // month are placed on the DailyAnswered singleton instead.
                    DailyAnswered.getInstance().setDailyRecords(months).setSelectedMonth(months.get(position));
                    DailyAnswered.getInstance().setSelectedMonth(months.get(position));
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

               }
          });
          return convertView;
     }

     /**
      * Builds a locale-specific context through LocaleHelper for the language code and loads the
      * font_name asset from it. For "hi", the three text views take the size stored in the
      * font_size_20 string, which must parse as a float or NumberFormatException is thrown.
      */
     private void changeTextLanguage(String Language, Context context) {
          Context localeContext = LocaleHelper.setLocale(context, Language);
          final Resources resources = localeContext.getResources();
          typeface = Typeface.createFromAsset(localeContext.getAssets(),
                  pref.getString("font_name", "ur"));
          // Any exception from setting the month typeface is swallowed here.
          try {

               month.setTypeface(typeface);
          } catch (Exception e) {

          }

          view_report.setTypeface(typeface);


          if (Language.equals("hi")) {
               view_report.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
               month.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));
               year.setTextSize(Float.parseFloat(resources.getString(R.string.font_size_20)));

          }
     }

     /**
      * Issues one select per record table for rows with status 0 in the given month and year;
      * yearly_record is filtered by year only. For example, month 3 gives "... question_month = 3
      * and question_year = <year> and status = 0". It then paints relative_view and sets
      * view_report to the view_report string for the saved language.
      */
     void countSyncData(DailyAnswered answered) {
          databaseHelper.getQueryData("select * from daily_record where question_month = "+answered.getMonth()+" and question_year = "+answered.getYear()+" and status = 0");
          databaseHelper.getQueryData("select * from weekly_record where question_month = "+answered.getMonth()+" and question_year = "+answered.getYear()+" and status = 0");
          databaseHelper.getQueryData("select * from monthly_record where question_month = "+answered.getMonth()+" and question_year = "+answered.getYear()+" and status = 0");
          databaseHelper.getQueryData("select * from yearly_record where question_year = "+answered.getYear()+" and status = 0");
          databaseHelper.getQueryData("select * from quflemadina_record where question_month = "+answered.getMonth()+" and question_year = "+answered.getYear()+" and status = 0");
          databaseHelper.getQueryData("select * from booklets_record where bookets_month = "+answered.getMonth()+" and booklets_year = "+answered.getYear()+" and status = 0");
          databaseHelper.getQueryData("select * from niyat_record where niyat_month = "+answered.getMonth()+" and niyat_year = "+answered.getYear()+" and status = 0");

          Resources resource = contextLanguage(pref.getString("Language", "en"), context);
          relative_view.setBackgroundColor(Color.parseColor("#342d3f"));
          view_report.setText(resource.getString(R.string.view_report));

     }

     /**
      * Resolves the resources for a language code through LocaleHelper without touching fonts.
      */
     private Resources contextLanguage(String language, Context context) {
          Context localeContext = LocaleHelper.setLocale(context, language);
          return localeContext.getResources();
     }

     /**
      * Repaints the last bound row as submitted: the background follows cat_id (a missing key
      * counts as "1") and the label follows Language. A cat_id other than "1", "2" or "3" leaves
      * the row unchanged.
      */
     public void changebg() {

          if (pref.getString("cat_id", "1").equals("1")) {
               relative_view.setBackgroundColor(Color.parseColor("#5d9876"));

               if (pref.getString("Language", "en").equals("en")) {
                    view_report.setText("Report Submitted");

               } else if (pref.getString("Language", "hi").equals("hi")) {
                    view_report.setText("रिपोर्ट सबमिट की गई");

               } else {
                    view_report.setText("رپورٹ جمع ہو چکی ہے");

               }
          } else if (pref.getString("cat_id", "1").equals("2")) {
               relative_view.setBackgroundColor(Color.parseColor("#5d7d98"));
               if (pref.getString("Language", "en").equals("en")) {
                    view_report.setText("Report Submitted");

               } else if (pref.getString("Language", "hi").equals("hi")) {
                    view_report.setText("रिपोर्ट सबमिट की गई");

               } else {
                    view_report.setText("رپورٹ جمع ہو چکی ہے");

               }
          } else if (pref.getString("cat_id", "1").equals("3")) {

               relative_view.setBackgroundColor(Color.parseColor("#975d98"));

               if (pref.getString("Language", "en").equals("en")) {
                    view_report.setText("Report Submitted");

               } else if (pref.getString("Language", "hi").equals("hi")) {
                    view_report.setText("रिपोर्ट सबमिट की गई");

               } else {
                    view_report.setText("رپورٹ جمع ہو چکی ہے");

               }
          }

     }
}
