/*
 * Runs the settings screen: a daily reminder switch, a reminder time, a date adjustment choice and
 * a link to the backup screen, all kept in the shared preferences (pref/editor) of the
 * MadaniInamat base class. init looks up the views and builds the date adjustment dialog, then
 * restores the saved state into them before attaching any listeners. Choosing a time in either
 * picker callback persists notification_hour and notification_min, removes any alarm already set
 * and, when the reminder switch is on, asks AlarmManager for a daily broadcast to AlarmReceiver.
 * The dialog's seven options each store a DateAdj value from -3 to 3, and populatedate_adjustment
 * paints the radio images back from that value. Labels and fonts follow the "Language" preference
 * through a locale-specific Resources object rather than the system locale.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.fastaccess.datetimepicker.TimePickerFragmentDialog;
import com.fastaccess.datetimepicker.callback.TimePickerCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Implements both the radial picker's OnTimeSetListener and the fastaccess TimePickerCallback, so
 * there are two onTimeSet overloads that run the same save, display and schedule sequence.
 */
public class Setting extends MadaniInamat  implements RadialTimePickerDialogFragment.OnTimeSetListener,TimePickerCallback{
    TextView header ,remindertext ,remindertxt2,remindertimingtxt,reminderttimingtxt2,dateadjustmenttxt,dateadjustmenttxt2,cancel,dialog_header;
    LinearLayout firstlayout,secondlayout,thirdlayout,layoutforth,layoutfifth,headerheader,lastlayout,zerolayout,dialog_header_layout;
    ImageView righmenu,forthradio,fistradio,secondradio,thirdradio,zeroradio,fifthradio,lastradio;
    MaterialRippleLayout cancel_ripple,righmenu_ripple3,leftmenu_ripple2,righmenu_ripple2,righmenu_ripple,dateadjustemnt_layout,backup_layout,remindertiming_layout;
    Resources resources;
    Typeface font,urdufont,hindifotn,engfont;
    Switch toggle;
    AlarmManager alarmManager;
    /**
     * Last PendingIntent built by set_alaram; CancelAlarm does not read this field and instead
     * looks the intent up again by requestCode.
     */
    private PendingIntent pendingIntent;
    /**
     * set_alaram and CancelAlarm both build their PendingIntent with this code and the
     * AlarmReceiver target, which is how a cancel finds the alarm that was scheduled; the two must
     * stay in step.
     */
    public static final int requestCode = 9999;
    TextView time;
    /**
     * Date adjustment dialog, built once in init and reused on every open, so the radio images
     * keep their state between openings.
     */
    Dialog dateadj;
    Button canbcel;

    /**
     * Wires the whole screen; every later method depends on the fields set here, above all dateadj
     * and the views looked up inside it.
     */
    @Override
    public void init() {
        super.init();
        // Every string lookup in this class goes through this Resources object, so the text
        // follows the stored language (default "en"), not the device locale.
        resources = LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en")).getResources();
        // The font file comes from the "font_name" preference; when that key is missing the asset
        // path "ur" is used.
        font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", "ur"));
        toggle = findViewById(R.id.toggle);
        remindertext = findViewById(R.id.remindertext);
        remindertxt2 = findViewById(R.id.remindertxt2);
        remindertimingtxt = findViewById(R.id.remindertimingtxt);
        reminderttimingtxt2 = findViewById(R.id.reminderttimingtxt2);
        dateadjustmenttxt = findViewById(R.id.dateadjustmenttxt);
        dateadjustmenttxt2 = findViewById(R.id.dateadjustmenttxt2);
        dateadjustemnt_layout =  findViewById(R.id.dateadjustemnt_layout);
        backup_layout = findViewById(R.id.backup_layout);
        remindertiming_layout =findViewById(R.id.remindertiming_layout);
        righmenu = findViewById(R.id.righmenu);
        headerheader = findViewById(R.id.headerheader);
        time = findViewById(R.id.time);
        // setContentView has to come before the dateadj.findViewById calls below, because those
        // views live in the dialog's own layout and not in the activity's layout.
        dateadj = new Dialog(this);
        dateadj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dateadj.setContentView(R.layout.date_adjustment);
        fistradio = dateadj.findViewById(R.id.fistradio);
        secondradio = dateadj.findViewById(R.id.secondradio);
        thirdradio = dateadj.findViewById(R.id.thirdradio);
        forthradio = dateadj.findViewById(R.id.forthradio);
        fifthradio = dateadj.findViewById(R.id.fifthradio);
        cancel_ripple = dateadj.findViewById(R.id.cancel_ripple);
        dialog_header = dateadj.findViewById(R.id.dialog_header);
        cancel = dateadj.findViewById(R.id.cancel);
        firstlayout = dateadj.findViewById(R.id.firstlayout);
        secondlayout = dateadj.findViewById(R.id.secondlayout);
        thirdlayout = dateadj.findViewById(R.id.thirdlayout);
        layoutforth = dateadj.findViewById(R.id.layoutforth);
        layoutfifth = dateadj.findViewById(R.id.layoutfifth);
        zerolayout = dateadj.findViewById(R.id.zerolayout);
        lastlayout = dateadj.findViewById(R.id.lastlayout);
        zeroradio = dateadj.findViewById(R.id.zeroradio);
        lastradio = dateadj.findViewById(R.id.lastradio);
        alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        dialog_header.setTypeface(font);
        cancel.setTypeface(font);
        // The radio images are restored only when a DateAdj value has been saved before; otherwise
        // they keep the images set in the dialog layout.
        if(pref.contains("DateAdj")){

            populatedate_adjustment();
        }
        try {


            // Zero-pads the minutes: 0 gives "00", 5 gives "05", 30 gives "30". The hour is not
            // padded, so 9 and 5 show as "9:05". With nothing saved, both defaults are 12 and the
            // text reads "12:12".
            String min = "";
            if(pref.getInt("notification_min",12)==0){
                min = "00";
            }else if(pref.getInt("notification_min",12)<10){
                min = "0"+pref.getInt("notification_min",12);
            }else {
                min = String.valueOf(pref.getInt("notification_min",12));
            }
            time.setText(String.valueOf(pref.getInt("notification_hour",12)+":"+min));
        }catch (Exception ex){

        }
        header = findViewById(R.id.header);
        righmenu_ripple = findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = findViewById(R.id.righmenu_ripple2);
        righmenu_ripple3 = findViewById(R.id.righmenu_ripple3);
        leftmenu_ripple2 = findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);
        Glide.with(this).load(R.mipmap.menu_icon).into(righmenu);
        righmenu_ripple.setVisibility(View.GONE);

        TextView sub_backup = (TextView) findViewById(R.id.sub_heading_backup);
        // Shows the stored sync_date on a second line below the fixed text; an empty string is
        // used when nothing has been saved.
        sub_backup.setText("Google Drive Sync Karkardagi \n " + pref.getString("sync_date", ""));
        // A missing "Language" key gives "en" and takes the first branch, so the "hi" default in
        // the second test never decides the result; any value other than "en" or "hi" gets the
        // Urdu setup.
        if (pref.getString("Language", "en").equals("en")) {
            ifeng();
        } else  if (pref.getString("Language", "hi").equals("hi")) {
            ifhindi();
        } else {
            ifurdu();
        }
        // Applies the category colours after the texts are set; this also assigns
        // dialog_header_layout, which nothing else sets.
        chnagebg();

        // The switch is restored here, before its change listener is attached further down, so
        // restoring the saved state neither schedules nor cancels an alarm. With no saved key,
        // false is written so that later contains checks find it.
        if (pref.contains("Remminder") ){
            if(pref.getBoolean("Remminder",false) ) {
                toggle.setChecked(true);
                remindertxt2.setText(resources.getString(R.string.cell));
            } else {
                toggle.setChecked(false);
                remindertxt2.setText(resources.getString(R.string.cell));
            }

        }else {
            editor.putBoolean("Remminder",false);
            editor.commit();
        }

        // Each option in the dialog stores its own DateAdj value, shows the selected image on its
        // own radio, shows the unselected image on the other six and closes the dialog. The
        // mapping is zerolayout 3, firstlayout 2, secondlayout 1, thirdlayout 0, layoutforth -1,
        // layoutfifth -2, lastlayout -3.
        zerolayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                editor.putInt("DateAdj",3);
                editor.apply();
                editor.commit();
                Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( zeroradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( lastradio);
                dateadj.dismiss();

            }
        });
        // Option for -3, the opposite end of the range from zerolayout's 3.
        lastlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("DateAdj",-3);
                editor.apply();
                editor.commit();
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( zeroradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( lastradio);
                dateadj.dismiss();

            }
        });
        // Option for 2.
        firstlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("DateAdj",2);
                editor.apply();
                editor.commit();
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( zeroradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( fistradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( lastradio);
                dateadj.dismiss();

            }
        });
        // Option for 1.
        secondlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("DateAdj",1);
                editor.apply();
                editor.commit();
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( zeroradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( secondradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( lastradio);
                dateadj.dismiss();
            }
        });
        // Option for 0, which is also the default populatedate_adjustment uses when DateAdj was
        // never saved.
        thirdlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("DateAdj",0);
                editor.apply();
                editor.commit();
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( zeroradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( thirdradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( lastradio);
                dateadj.dismiss();

            }
        });
        // Option for -1.
        layoutforth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("DateAdj",-1);
                editor.apply();
                editor.commit();
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( zeroradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( forthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( lastradio);
                dateadj.dismiss();
            }
        });
        // Option for -2.
        layoutfifth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editor.putInt("DateAdj",-2);
                editor.apply();
                editor.commit();
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( zeroradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( fifthradio);
                Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( lastradio);
                dateadj.dismiss();
            }
        });
        // Leaves the screen through the base class's finished().
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finished();

            }
        });
        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Closes the dialog without writing DateAdj, so the stored adjustment stays as it was.
        cancel_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dateadj.dismiss();
            }
        });

        // When the switch is turned on, an alarm is scheduled only if a time has been saved
        // before; otherwise the alarm waits until a picker callback supplies one. When it is
        // turned off, the flag is saved and any matching alarm is cancelled.
        toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked) {
                    editor.putBoolean("Remminder",true).commit();

                    if(pref.contains("notification_hour") && pref.contains("notification_min")){

                        set_alaram();
                    }
                    remindertxt2.setText(resources.getString(R.string.cell));

                } else {

                    editor.putBoolean("Remminder",false).commit();
                    remindertxt2.setText(resources.getString(R.string.cell));
                  CancelAlarm();

                }
            }
        });

        // Opens the fastaccess time picker; the onTimeSet(long, long) overload below handles the
        // chosen time through the TimePickerCallback interface this activity implements.
        remindertiming_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                TimePickerFragmentDialog.newInstance().show(getSupportFragmentManager(), "TimePickerFragmentDialog");

            }
        });


        dateadjustemnt_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repaints the radio images from the stored value before showing the dialog, so
                // the selection matches DateAdj even when the dialog was closed with cancel.
                populatedate_adjustment();
                dateadj.show();
                // The transparent window background is set after show(), once the dialog window
                // exists, so only the dialog layout's own shapes are visible.
                dateadj.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        });
        backup_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens BackupDriveActivity; nothing is passed in the intent.
                Intent intent = new Intent(getApplicationContext(), BackupDriveActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * For cat_id "1", "2" or "3", gives the dialog header one shared colour and gives the screen
     * header a colour chosen per category through the base class's changelayoutcolor. Any other
     * cat_id, including a missing one (""), leaves both layouts as styled in XML.
     */
    private void chnagebg() {
        if (pref.getString("cat_id", "").equals("1")) {
            dialog_header_layout = dateadj.findViewById(R.id.dialog_header_layout);
            dialog_header_layout.setBackgroundColor(Color.parseColor("#db0a5b"));
            changelayoutcolor("#5d9876",R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("2")) {
            dialog_header_layout = dateadj.findViewById(R.id.dialog_header_layout);
            dialog_header_layout.setBackgroundColor(Color.parseColor("#db0a5b"));
            changelayoutcolor("#5d7d98",R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("3")) {
            dialog_header_layout = dateadj.findViewById(R.id.dialog_header_layout);
            dialog_header_layout.setBackgroundColor(Color.parseColor("#db0a5b"));
            changelayoutcolor("#975d98",R.id.headerheader);
        }
    }

    /**
     * Reads DateAdj (default 0) and paints the matching radio as selected. For 3 and -3 all seven
     * images are set. For 2 through -2 only fistradio to fifthradio are set, so zeroradio and
     * lastradio keep whatever image they already had. A value outside -3..3 changes nothing.
     */
    private  void  populatedate_adjustment(){
        int adjustment=pref.getInt("DateAdj",0);
        if(adjustment==3){
            Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( zeroradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( lastradio);

        }else if(adjustment==-3){
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( zeroradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( lastradio);

        }else if(adjustment==2){
            Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( fistradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
        }else if(adjustment==1){
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( secondradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
        }else if(adjustment==0){
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( thirdradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
        }else if(adjustment==-1){
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( forthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fifthradio);
        }else if(adjustment==-2){
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( fistradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( secondradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( thirdradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_unselect).into( forthradio);
            Glide.with(getApplicationContext()).load(R.mipmap.selector_selected).into( fifthradio);
        }

    }
    /**
     * Passes the language code and text view ids to the base-class helpers TextviewchangeFont2 and
     * TextviewchangeFont3. Only the header text is replaced here; the other labels keep the text
     * from the layout.
     */
    private void ifeng() {
        TextviewchangeFont2("en",R.id.heading_backup,R.id.sub_heading_backup,R.id.remindertxt2,R.id.reminderttimingtxt2,R.id.dateadjustmenttxt2);
        TextviewchangeFont3("en",R.id.heading_backup,R.id.sub_heading_backup,R.id.header,R.id.remindertimingtxt,R.id.dateadjustmenttxt,R.id.remindertext);
        header.setText(resources.getString(R.string.settings));


    }
    /**
     * Passes all row and header ids with "hi" to TextviewchangeFont2, then sets every label and
     * both dialog texts from the locale resources. remindertimingtxt gets the same reminder string
     * as remindertext.
     */
    private void ifhindi() {
        TextviewchangeFont2("hi",R.id.heading_backup,R.id.sub_heading_backup,R.id.header,R.id.remindertext,R.id.remindertxt2,R.id.remindertimingtxt,R.id.reminderttimingtxt2,R.id.dateadjustmenttxt,R.id.dateadjustmenttxt2);
        header.setText(resources.getString(R.string.settings));
        dialog_header.setText(resources.getString(R.string.adjustment));
        remindertext.setText(resources.getString(R.string.reminder));
        remindertxt2.setText(resources.getString(R.string.cell));
        remindertimingtxt.setText(resources.getString(R.string.reminder));
        reminderttimingtxt2.setText(resources.getString(R.string.fikr_madina));
        dateadjustmenttxt.setText(resources.getString(R.string.set_date));
        dateadjustmenttxt2.setText(resources.getString(R.string.adjustment));
        cancel.setText(resources.getString(R.string.cancel));
    }
    /**
     * Same steps as ifhindi with the code "ur".
     */
    private void ifurdu() {
        TextviewchangeFont2("ur",R.id.heading_backup,R.id.sub_heading_backup,R.id.header,R.id.remindertext,R.id.remindertxt2,R.id.remindertimingtxt,R.id.reminderttimingtxt2,R.id.dateadjustmenttxt,R.id.dateadjustmenttxt2);
        header.setText(resources.getString(R.string.settings));
        dialog_header.setText(resources.getString(R.string.adjustment));
        remindertext.setText(resources.getString(R.string.reminder));
        remindertxt2.setText(resources.getString(R.string.cell));
        remindertimingtxt.setText(resources.getString(R.string.reminder));
        reminderttimingtxt2.setText(resources.getString(R.string.fikr_madina));
        dateadjustmenttxt.setText(resources.getString(R.string.set_date));
        dateadjustmenttxt2.setText(resources.getString(R.string.adjustment));
        cancel.setText(resources.getString(R.string.cancel));

    }
/**
 * Handles a time from the radial picker. The old alarm is cancelled only when a time was saved
 * before; then the new time is saved and shown, and the alarm is rescheduled when the switch is
 * on.
 */
@Override
public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute){
    Log.d("time",hourOfDay+" "+minute+" ");
    // The cancel runs before the new values are written, so it works with the alarm that matches
    // the current requestCode.
    if(pref.contains("notification_hour") && pref.contains("notification_min")){

        CancelAlarm();
    }
    editor.putInt("notification_hour",hourOfDay);
    editor.putInt("notification_min",minute);
    editor.commit();


    String min = "";
    // Same zero-padding as in init; for example, minute 7 is shown as "07".
    if(pref.getInt("notification_min",12)==0){
        min = "00";
    }else if(pref.getInt("notification_min",12)<10){
        min = "0"+pref.getInt("notification_min",12);
    }else {
        min = String.valueOf(pref.getInt("notification_min",12));
    }
    time.setText(String.valueOf(pref.getInt("notification_hour",12)+":"+min));
    // When the switch is already on, this branch schedules the alarm directly, because the
    // setChecked(true) call below makes no change and so does not fire the listener.
    if(toggle.isChecked()) {
        editor.putBoolean("Remminder",true).commit();

        if(pref.contains("notification_hour") && pref.contains("notification_min")){

            set_alaram();
        }
        remindertxt2.setText(resources.getString(R.string.cell));

    }

    // When the switch was off, this turns it on and the change listener saves Remminder and calls
    // set_alaram. Picking a time therefore always ends with the reminder turned on.
    toggle.setChecked(true);
    
  
}

    /**
     * Schedules a daily broadcast to AlarmReceiver at the stored hour and minute, today, or
     * tomorrow when that time has already passed today. Seconds and milliseconds keep their
     * current values.
     */
    public void set_alaram() {

        Calendar calender = Calendar.getInstance();
        // The 00 default is the int literal 0, so a missing key gives hour 0 and minute 0, which
        // is midnight.
        calender.set(Calendar.HOUR_OF_DAY, pref.getInt("notification_hour", 00));
        calender.set(Calendar.MINUTE, pref.getInt("notification_min", 00));
        // The seconds and milliseconds are kept from now, and the timestamp is taken before
        // currentTimeMillis. For example, picking 7:30 at 7:30:20 gives a value a few milliseconds
        // in the past, so the first alarm goes to tomorrow at 7:30.
        if (calender.getTimeInMillis() < System.currentTimeMillis()) {
            calender.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent myIntent = new Intent(Setting.this, AlarmReceiver.class);
        // This reads true when the key is missing; both callers save true before calling, so
        // scheduling happens on every path they take.
        if(pref.getBoolean("Remminder",true)){
            // AlarmManager replaces an existing alarm that has a matching PendingIntent (same
            // requestCode and target), so scheduling again moves the daily reminder instead of
            // adding a second one.
            pendingIntent = PendingIntent.getBroadcast(Setting.this, requestCode, myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // The system may shift an inexact daily repeat to batch it with other alarms, so
            // delivery can come later than the stored minute.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calender.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }
    /**
     * FLAG_NO_CREATE returns an existing matching PendingIntent or null, so cancel runs only when
     * one was created earlier with requestCode and AlarmReceiver.
     */
    public void CancelAlarm() {
        Calendar calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, pref.getInt("notification_hour", 00));
        calender.set(Calendar.MINUTE, pref.getInt("notification_min", 00));
        Intent myIntent = new Intent(Setting.this, AlarmReceiver.class);
        PendingIntent sender = PendingIntent.getBroadcast(this, requestCode, myIntent, PendingIntent.FLAG_NO_CREATE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        if (sender != null) {
            alarmManager.cancel(sender);
        }
    }


    /**
     * Returns the settings layout for any id passed in; the base class uses it to build this
     * screen.
     */
    @Override
    public int getLayout(int id) {
        return R.layout.setting;
    }
    /**
     * Runs the platform back handling first and then the base class's finished(), the same exit
     * the left menu button uses.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finished();
    }

    /**
     * Handles a time from the fastaccess picker. The hour and minute are read from dateWithTime
     * through Date's deprecated getters, which use the default time zone. After that, the steps
     * are the same as the radial overload: cancel, save, show, reschedule and turn the switch on.
     */
    @Override
    public void onTimeSet(long dateWithTime, long timeOnly) {

        Date d=null;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy HH:mm:ss");
            d=new Date(dateWithTime);

            Log.d("time",d.getMinutes()+" "+d.getHours()+" ");


        }
        catch (Exception e){

        }

        // The stored time is cancelled before being overwritten, the same order the radial
        // overload uses.
        if(pref.contains("notification_hour") && pref.contains("notification_min")){

            CancelAlarm();
        }
        editor.putInt("notification_hour",d.getHours());
        editor.putInt("notification_min",d.getMinutes());
        editor.commit();


        String min = "";
        if(pref.getInt("notification_min",12)==0){
            min = "00";
        }else if(pref.getInt("notification_min",12)<10){
            min = "0"+pref.getInt("notification_min",12);
        }else {
            min = String.valueOf(pref.getInt("notification_min",12));
        }
        time.setText(String.valueOf(pref.getInt("notification_hour",12)+":"+min));
        // As in the radial overload, this schedules directly when the switch is already on, since
        // setChecked(true) then fires no change event.
        if(toggle.isChecked()) {
            editor.putBoolean("Remminder",true).commit();

            if(pref.contains("notification_hour") && pref.contains("notification_min")){

                set_alaram();
            }
            remindertxt2.setText(resources.getString(R.string.cell));

        }

        toggle.setChecked(true);


    }
    /**
     * Shows an information dialog with one button, which only closes it.
     */
    private void popupRestiction() {
        new AlertDialog.Builder(this)
                .setTitle("Information").setMessage("This Feature is not available in Orea (android 8.0) for the time being due to maintenance connection with oreo version. ")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setIcon(R.mipmap.ic_launcher).show();

    }
}
