/*
 * Supplies spinner rows that show either language names or plain strings in a fixed font asset.
 * Drop-down rows other than selectedItem get a tinted background.
 */
package com.telnero.madaniinamat.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telnero.madaniinamat.Models.LanguageModel;
import com.telnero.madaniinamat.R;

import java.util.List;

/**
 * Serves either LanguageModel items or plain strings. The three-argument constructor sets
 * languageModels, and when languageModels is null, texts must be set.
 */
public class Spinner_textAdapter extends BaseAdapter {

     Context context;
     List<String> texts;
     List<LanguageModel> languageModels;
     String[] country;
     public SharedPreferences pref;
     List<String> language;
     String screen = "";
     /**
      * Starts at -1, which matches no position, so while it keeps that value every drop-down row
      * is tinted.
      */
     int selectedItem = -1;


     public Spinner_textAdapter(Context context, List<String> texts) {
          this.context = context;
          this.texts = texts;
          pref = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);

     }

     public Spinner_textAdapter(Context context, List<LanguageModel> languageModels, String screen) {
          this.context = context;
          this.languageModels = languageModels;
          this.screen = screen;
          pref = this.context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);


     }


     @Override
     public int getCount() {
          // Both getCount and getItem switch on languageModels being non-null, so the two
          // constructors give two modes of the same adapter.
          return languageModels != null ? languageModels.size() : texts.size();
     }

     @Override
     public Object getItem(int position) {
          return languageModels != null ? languageModels.get(position) : texts.get(position);
     }

     @Override
     public long getItemId(int position) {
          return position;
     }

     @Override
     public View getDropDownView(int position, View convertView, ViewGroup parent) {
          // BaseAdapter.getDropDownView delegates to getView. Passing null forces a fresh row, so
          // a tint set on an earlier row never carries over to an unselected one.
          View v = super.getDropDownView(position, null, parent);
          if (position != selectedItem) {
               v.setBackgroundColor(Color.parseColor("#E89B6B"));
          }
          return v;
     }

     @Override
     public View getView(int position, View convertView, ViewGroup parent) {

          ViewHolder holder;
          // A new row creates a ViewHolder whose constructor stores itself as the view's tag. The
          // holder is then read back from the tag for both new and recycled rows.
          if (convertView == null) {
               convertView = View.inflate(context, R.layout.custom_text, null);
               holder = new ViewHolder(convertView);
          }

          holder = (ViewHolder) convertView.getTag();
          if (languageModels != null) {
               holder.search_cat1.setText(languageModels.get(position).getLanguageName());
          } else {
               holder.search_cat1.setText(texts.get(position));
          }
           // The font asset is loaded on each bind, and createFromAsset throws if the file is
           // missing.
           holder.search_cat1.setTypeface(Typeface.createFromAsset(context.getAssets(),
                   "Mark Simonson - Proxima Nova Condensed Regular.otf"));
          return convertView;
     }

     /**
      * Only search_cat1 is looked up and used; the other two fields stay null.
      */
     private class ViewHolder {
          TextView search_cat, search_cat2, search_cat1;


          public ViewHolder(View view) {

               this.search_cat1 = (TextView) view.findViewById(R.id.search_cat1);

               view.setTag(this);
          }
     }

}
