/*
 * Splash screen that runs on a background thread. It applies one-time preference resets and waits
 * about 3.5 seconds. It then opens MainScreen for a logged-in user, or Instruction otherwise, and
 * closes itself. Only after that navigation does the same thread subscribe to the
 * "madaniinamatnews" messaging topic and set up notification channels.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.os.Build;
import android.os.Bundle;

import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.NotificationUtils;
import com.telnero.madaniinamat.Utilities.SQLHelper;
import com.telnero.madaniinamat.Utilities.TypeFace;
import com.telnero.madaniinamat.base.MadaniInamat;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashScreen extends MadaniInamat {
    Bundle extras;
    DatabaseHelper databaseHelper;
    /**
     * Milliseconds slept so far; the loop adds 100 per step until it reaches 3500, which takes 35
     * sleeps.
     */
    int waited = 0;


    @Override
    public void init() {
        super.init();
        TypeFace.initializeFontCache(getApplicationContext());
        // The wait and navigation run off the main thread so the sleeps do not block the UI.
        Thread th = new Thread() {
            @Override
            public void run() {

                intaizeScreen();
                initializeFirebaseTopicSubscriptions();
                initializeNotificationChannels();
            }
        };
        th.start();


    }

    private void initializeNotificationChannels() {
        // NotificationUtils is constructed only on Android 8.0 (API 26) and above; on older
        // versions nothing is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationUtils notificationUtils = new NotificationUtils(this);
        }
    }

    private void initializeFirebaseTopicSubscriptions() {
        FirebaseMessaging.getInstance().subscribeToTopic("madaniinamatnews");
    }


    private void deletePreviousData() {
        DatabaseHelper helper = new DatabaseHelper(this);
        helper.deleteProfileAnswerRow();
    }

    private void intaizeScreen() {

        extras = new Bundle();
        TypeFace.initializeFontCache(getApplicationContext());
        // Runs only while the flag is unset, so the first launch clears the profile answer rows
        // and later launches skip this.
        if (!pref.getBoolean("isFirstJorgian", false)) {
            deletePreviousData();
            editor.putBoolean("isFirstJorgian", true);
            editor.apply();
            editor.commit();

        }
        if (!pref.getBoolean("isListEnable", false)) {
            editor.putBoolean("changelayout", false);
            editor.putBoolean("isListEnable",true);
            editor.apply();
            editor.commit();
        }

        // The saved "pos" value is dropped on every launch, so it never survives a restart of the
        // app.
        if (pref.contains("pos")) {
            editor.remove("pos").commit();
        }

        databaseHelper = new DatabaseHelper(this);
        SQLHelper sqlHelper = SQLHelper.getInstance(getApplicationContext());
        onDateSet();

        try {
            while (waited < 3500) {
                Thread.sleep(100);
                waited += 100;
            }

            // A "login" value of false and a missing "login" key both lead to Instruction with
            // Type "splash".
            if (pref.contains("login")) {
                if (pref.getBoolean("login", false)) {
                    gotoActivity(MainScreen.class);
                    finished();
                } else {
                    extras.putString("Type", "splash");
                    gotoActivity(Instruction.class, extras);
                    finished();

                }
            } else {
                extras.putString("Type", "splash");
                gotoActivity(Instruction.class, extras);
                finished();
            }
            Thread.sleep(1000);
        } catch (InterruptedException e) {

        } finally {
            // finish runs whether navigation completed or the sleep was interrupted, because the
            // InterruptedException is swallowed.
            finish();
        }

    }

    @Override
    public int getLayout(int layout) {
        return R.layout.activity_splash_screen;
    }
}
