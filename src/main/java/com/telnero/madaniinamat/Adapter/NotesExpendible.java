/*
 * Backs an ExpandableListView in which each group is a heading from questionlist and its children
 * are HTML strings from the entry at the same index in chilitem. chilitem must run parallel to
 * questionlist: entry i has to be an ArrayList<String> holding group i's children, because
 * getChildView and getChildrenCount both cast it that way. Group rows get left and right icons
 * chosen by the saved cat_id, which are swapped for selected icons while the group is expanded.
 * All text uses the font named by font_name.
 */
package com.telnero.madaniinamat.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.R;

import java.util.ArrayList;
import java.util.List;

public class NotesExpendible extends BaseExpandableListAdapter {

     /**
      * These view fields are overwritten on every group bind. loadCategoryIcons draws into
      * whichever views were looked up last, so the views must be found before it runs.
      */
     ImageView leftimg, rightimg;
     Context context;
     TextView parenttext;
     Typeface font;
     ArrayList<Object> chilitem;
     private ArrayList<String> childelement;
     List<String> questionlist;
     public SharedPreferences pref;
     public SharedPreferences.Editor editor;

     public NotesExpendible(Context context, List<String> questionlist, ArrayList<Object> chilitem) {
          this.context = context;
          this.questionlist = questionlist;
          this.chilitem = chilitem;
          pref = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
          editor = pref.edit();

     }

     @Override
     public boolean hasStableIds() {
          // Ids are declared stable. Group ids come from the heading's hashCode, so two identical
          // headings get the same id.
          return true;
     }

     @Override
     public View getChildView(int groupPosition, int childPosition,
                              boolean isLastChild, View convertView, ViewGroup parent) {
          if (convertView == null) {
               LayoutInflater inflater = (LayoutInflater) context
                       .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.expendible_custom_child,
                       parent, false);
          }
          TextView txtChild = (TextView) convertView
                  .findViewById(R.id.child_text);

          // The typeface is rebuilt from the font_name asset on every child bind, falling back to
          // "ur" when no value is saved.
          font = Typeface.createFromAsset(context.getAssets(),
                  pref.getString("font_name", "ur"));
          txtChild.setTypeface(font);
          // This is an unchecked cast: a chilitem entry of any other type throws
          // ClassCastException here.
          childelement = (ArrayList<String>) chilitem.get(groupPosition);

          // Children are HTML markup, so tags render and entities such as &amp; are decoded.
          txtChild.setText(Html.fromHtml(childelement
                  .get(childPosition)));
          return convertView;
     }

     @Override
     public int getChildrenCount(int groupPosition) {
          // The group count comes from questionlist, so chilitem needs an entry for every group
          // index, or this get throws.
          return ((ArrayList<String>) chilitem.get(groupPosition)).size();

     }

     @Override
     public Object getGroup(int groupPosition) {
          return questionlist.get(groupPosition);
     }

     @Override
     public int getGroupCount() {
          return questionlist.size();
     }

     @Override
     public long getGroupId(int groupPosition) {
          // The id is the heading's hashCode, so equal heading strings always give equal ids.
          return questionlist.get(groupPosition).hashCode();

     }

     @Override
     public View getGroupView(int groupPosition, boolean isExpanded,
                              View convertView, ViewGroup parent) {
          if (convertView == null) {
               LayoutInflater inflater = (LayoutInflater) context
                       .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
               convertView = inflater.inflate(R.layout.parent_layout,
                       parent, false);

          }
          leftimg = (ImageView) convertView.findViewById(R.id.leftimg);
          parenttext = (TextView) convertView.findViewById(R.id.parenttext);
          rightimg = (ImageView) convertView.findViewById(R.id.rightimg);


          font = Typeface.createFromAsset(context.getAssets(),
                  pref.getString("font_name", "ur"));
          // Loading the category icons first resets a recycled row to the collapsed look; the
          // expanded branch below then overrides both images.
          loadCategoryIcons();

          parenttext.setTypeface(font);
          parenttext.setText(questionlist.get(groupPosition));
          // Expanded groups show the selected icon pair whatever cat_id holds.
          if (isExpanded) {
               Glide.with(context).load(R.mipmap.notes_icon_slected).into(leftimg);
               Glide.with(context).load(R.mipmap.notes_arrow_selectedd).into(rightimg);

          } else {

               loadCategoryIcons();
          }

          return convertView;
     }

     /**
      * Picks an icon pair for cat_id "1", "2" or "3". Any other value, including the "" default
      * for a missing key, loads nothing, so the views keep their previous images.
      */
     private void loadCategoryIcons() {
          if (pref.getString("cat_id", "").equals("1")) {
               Glide.with(context).load(R.mipmap.notes_iconseven).into(leftimg);
               Glide.with(context).load(R.mipmap.notes_arrowseven).into(rightimg);

          } else if (pref.getString("cat_id", "").equals("2")) {
               Glide.with(context).load(R.mipmap.notes_iconsix).into(leftimg);
               Glide.with(context).load(R.mipmap.notes_arrowsix).into(rightimg);

          } else if (pref.getString("cat_id", "").equals("3")) {
               Glide.with(context).load(R.mipmap.notes_icon).into(leftimg);
               Glide.with(context).load(R.mipmap.notes_arrow).into(rightimg);
          }

     }

     @Override
     public boolean isChildSelectable(int groupPosition, int childPosition) {
          return true;
     }

     @Override
     public Object getChild(int groupPosition, int childPosition) {
          // Returns null instead of the child string, so code that needs a child's text must read
          // it from chilitem.
          return null;
     }

     @Override
     public long getChildId(int groupPosition, int childPosition) {
          // Every child gets the id 0.
          return 0;
     }


}
