/*
 * Feeds a navigation drawer from a list of Menumodel rows, drawing each row's name, icon and
 * optional background colour, and routing taps by the row's index. getView binds a row and
 * attaches a click listener that branches on the row's index, so the order of the model list
 * decides what each entry does. Most branches start an activity with
 * FLAG_ACTIVITY_REORDER_TO_FRONT and usually a slide transition. Others call the host's mClick
 * callback, open a share chooser, or view a web or market link. The context must be an Activity,
 * because the transition calls cast it to one.
 */
package com.telnero.madaniinamat.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.Models.Menumodel;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UI.ACTIVITY.AboutUs;
import com.telnero.madaniinamat.UI.ACTIVITY.BackupDriveActivity;
import com.telnero.madaniinamat.UI.ACTIVITY.ContactUs;
import com.telnero.madaniinamat.UI.ACTIVITY.Instruction;
import com.telnero.madaniinamat.UI.ACTIVITY.NOtes;
import com.telnero.madaniinamat.UI.ACTIVITY.NewsList;
import com.telnero.madaniinamat.UI.ACTIVITY.Setting;

import java.util.ArrayList;

public class Menu_Adapter extends BaseAdapter {
     Context context;
     ArrayList<Menumodel> drawerdata;
     TextView menudata;
     ImageView menuimage;
     LinearLayout parentlayout;
     Intent i;
     Bundle bundle;
     String color;
     Typeface font;
     /**
      * Shared by entries 7, 9 and 11: the first tap on any of them sets it to true. While it stays
      * true, later taps on any of the three do nothing.
      */
     private boolean click =false;
     SharedPreferences pref;
     /**
      * Host-supplied callback. Tapping row 5 calls mOnclick and starts nothing itself, so the host
      * decides what that entry does.
      */
     public interface mClick{
          void mOnclick();
     }
     mClick mclick;
     /**
      * drawerdata is kept by reference, so getCount and getView see changes the host makes to the
      * list once it calls notifyDataSetChanged. bundle is created once here and reused on every
      * tap of the Instruction entry.
      */
     public Menu_Adapter(Context context, ArrayList<Menumodel> drawerdata,mClick mclick) {
          this.context = context;
          this.drawerdata = drawerdata;
          bundle= new Bundle();
        this.mclick=mclick;
          // The other adapters read font_name from this same "My Pref" file.
          pref = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE);
     }

     @Override
     public int getCount() {
          return drawerdata.size();
     }

     @Override
     public Object getItem(int position) {
          return drawerdata.get(position);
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
               convertView = inflater.inflate(R.layout.menu_layout, null);
          }
          // The row views are looked up on every bind and stored in fields, so these fields always
          // refer to the row bound most recently, not to any particular row.
          menudata = (TextView) convertView.findViewById(R.id.menutext);
          menuimage = (ImageView) convertView.findViewById(R.id.menuimage);
          parentlayout = (LinearLayout) convertView.findViewById(R.id.parentlayout);




          menudata.setText(drawerdata.get(position).getMenuname());
         // font_name is read as an asset path on each bind; with no saved value the asset "ur" is
         // loaded. createFromAsset throws if the named asset does not exist.
         font = Typeface.createFromAsset(context.getAssets(),
                  pref.getString("font_name", "ur"));
          menudata.setTypeface(font);

          // An empty colour string leaves the background as it is. Any other value must be a form
          // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
          if (!drawerdata.get(position).getColor().equals("")) {
               parentlayout.setBackgroundColor(Color.parseColor(drawerdata.get(position).getColor()));
          }
          // Glide loads the row icon asynchronously into this row's ImageView.
          Glide.with(context).load(drawerdata.get(position).getMunuimg()).into(menuimage);

          // Each bind installs a new listener that replaces the old one. It captures the final
          // position, so a recycled row routes by the index it was last bound to.
          parentlayout.setOnClickListener(new View.OnClickListener() {

               @Override
               public void onClick(View v) {

                  // Each drawer entry is identified by its position in the menu
                  int num=position;
                  // Rows 0 and 8 both open AboutUs and differ only in the "Screen" extra, "intro"
                  // versus "about".
                  if (num==0){
                     Intent i =new Intent(context, AboutUs.class);
                     i.putExtra("Screen", "intro");
                     i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                     context.startActivity(i);
                     ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  }else
                  if (num==1){
                      Intent i = new Intent(context, Instruction.class);
                      // The adapter-wide bundle carries Type=menu to Instruction. The same Bundle
                      // instance is put into the intent on every tap.
                      bundle.putString("Type","menu");
                      i.putExtras(bundle);
                      i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                      context.startActivity(i);
                      ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  }else if (num==2){
                      Intent i =new Intent(context, BackupDriveActivity.class);
                      i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                      context.startActivity(i);
                      ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  }else if (num==3){
                      // The notes entry opens without the slide transition that the other activity
                      // entries use.
                      Intent i =new Intent(context, NOtes.class);
                      i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                      context.startActivity(i);
                  }else if (num==4) {
                      Intent i = new Intent(context, NewsList.class);
                      i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                      context.startActivity(i);
                      ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  }else if (num==5){
                     mclick.mOnclick();
                  }else if (num==6) {
                      Intent i = new Intent(context, Setting.class);
                      i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                      context.startActivity(i);
                      ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  }else if (num==7){
                      // share sends plain text that ends in a store link built from this app's
                      // package name.
                      if(!click){
                          click=true;
                          share();
                      }

                  }else if (num==8){

                      Intent i =new Intent(context, AboutUs.class);
                      i.putExtra("Screen", "about");
                      i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                      context.startActivity(i);
                      ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  }else if (num==9){
                      if(!click){
                          click=true;

                          // Opens the donation page in whichever installed app handles ACTION_VIEW
                          // for that URL.
                          Intent intent = new Intent(Intent.ACTION_VIEW);
                          intent.setData(Uri.parse("http://www.sample-org.example/onlinedonation/"));
                          context.startActivity(intent);

                      }

                  }else if (num==10){
                      launchMarket("market://details?id=" + context.getPackageName());
                  }else if (num==11){
                      if(!click){
                          click=true;
                          launchMarket("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID");

                      }
                  }else if (num==12){
                      Intent i =new Intent(context, ContactUs.class);
                      i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                      context.startActivity(i);
                      ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  }
               }
          });
          return convertView;
     }
    private void startContactActivity() {

        // Opens a support web page with ACTION_VIEW in whatever app handles the URL.
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sample-org.example/islam/support"));
        context.startActivity(myIntent);
    }
     private void share() {

         Intent i = new Intent(Intent.ACTION_SEND);
         i.setType("text/plain");
         i.putExtra(Intent.EXTRA_TEXT, "I.T Department of Sample Organization has developed and designed this app in order to facilitate Muslims. The App contains three different categories of Madani Inamat (i.e 72 for Islamic Brothers, 63 for Islamic Sisters & 92 for Male Students). It is simple to use and has pleasing interface. Make use of it and let others know about it.\nhttps://play.google.com/store/apps/details?id=" + context.getPackageName());
         // Wrapping the send intent in createChooser shows the system picker each time instead of
         // going straight to a default app.
         context.startActivity(Intent.createChooser(i, "Share via"));


     }


     /**
      * Views any URI string through ACTION_VIEW. If no installed app can handle it, the
      * ActivityNotFoundException is caught and a long toast is shown in place of a crash.
      */
     private void launchMarket(String path) {

          Uri uri = Uri.parse(path);
          Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
          try {
               context.startActivity(goToMarket);
          } catch (ActivityNotFoundException e) {
               Toast.makeText(context.getApplicationContext(),
                       " unable to find market app", Toast.LENGTH_LONG).show();
          }
     }
}
