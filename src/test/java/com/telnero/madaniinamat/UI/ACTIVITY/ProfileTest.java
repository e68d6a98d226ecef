/*
 * Signs a sample account in through Login in setUp, then edits it on Profile. An update sent with
 * a user name other than the signed-in one is refused, and the stored password and city are left
 * as they were. An update with the right user name stores the new password, email and other fields
 * in preferences. A freshly opened Profile then shows the new location, phone and section.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Preferences returned by AppRun.choose, from which the test reads what Login and Profile
     * stored.
     */
    private SharedPreferences pref;

    /** Signs in the second sample account (Urdu) through Login, as the user does before Profile. */
    @Before
    public void setUp() throws Exception {
        AppRun.start();
        pref = AppRun.choose("en", "1");
        Login login = AppRun.open(Login.class);
        ((TextView) login.findViewById(R.id.username)).setText("sample.two");
        ((TextView) login.findViewById(R.id.etPassword)).setText("password2");
        ((ViewGroup) login.findViewById(R.id.login)).getChildAt(0).performClick();
        // Runs at most 50 rounds of AppRun.idle(100) and stops as soon as Login has started
        // another activity, so sign-in has ended before a test opens Profile. If nothing starts,
        // the loop just ends and nothing is asserted.
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            AppRun.idle(100);
            next = AppRun.nextStarted();
        }
    }

    @Test
    public void showsTheStoredDetailsAndStoresOnlyWhatTheServerAccepts() {
        Profile profile = AppRun.open(Profile.class);
        assertEquals("\u067e\u0631\u0648\u0641\u0627\u0626\u0644", text(profile, R.id.header));
        // The phone number and the India country come from the account stored at sign-in.
        assertEquals("919000000002", text(profile, R.id.phonenumber));
        assertEquals("India", ((Spinner) profile.findViewById(R.id.spinnercountry)).getSelectedItem());

        // Someone else's user name: the server refuses the new password and city.
        set(profile, R.id.username, "someone.else");
        set(profile, R.id.etPassword, "newpass2");
        set(profile, R.id.cityname, "New City");
        update(profile);
        // showedToast looks at every toast shown, so this proves no success toast appeared at all,
        // not just that it was not the latest one.
        assertFalse(ShadowToast.showedToast("Update Successfully"));
        assertEquals("Wrong User Name OR Password", ShadowToast.getTextOfLatestToast());
        assertEquals("password2", pref.getString("password", ""));
        // The city stored before the refused update is kept, and New City is not saved.
        assertEquals("Other City", pref.getString("city_village", ""));

        set(profile, R.id.username, "sample.two");
        set(profile, R.id.email, "two.new@example.com");
        set(profile, R.id.phonenumber, "919000000099");
        String[] countries = profile.getResources().getStringArray(R.array.country_arrays);
        ((Spinner) profile.findViewById(R.id.spinnercountry)).setSelection(Arrays.asList(countries).indexOf("Pakistan"));
        ((SwitchCompat) profile.findViewById(R.id.toggle)).setChecked(true);
        set(profile, R.id.shoba, "Section 2");
        set(profile, R.id.Zimadari, "Level 2");
        update(profile);
        assertEquals("Update Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("newpass2", pref.getString("password", ""));
        assertEquals("two.new@example.com", pref.getString("email", ""));
        // Turning the switch on is stored as the string "Yes".
        assertEquals("Yes", pref.getString("zimmadari", ""));
        assertEquals("Level 2", pref.getString("satah", ""));

        Profile again = AppRun.open(Profile.class);
        // Location joins country and city with a comma. New City was typed before the refused
        // update and never cleared, so this second update sends it and it appears here.
        assertEquals("Pakistan,New City", text(again, R.id.location));
        assertEquals("919000000099", text(again, R.id.phonenumber));
        assertEquals("Section 2", text(again, R.id.shoba));
    }

    private static String text(Profile profile, int id) {
        return ((TextView) profile.findViewById(id)).getText().toString();
    }

    private static void set(Profile profile, int id, String text) {
        ((TextView) profile.findViewById(id)).setText(text);
    }

    /**
     * The update button sits inside a ripple layout, so the click goes to its first child. Idling
     * afterwards lets the server reply reach the toast and preferences before the checks.
     */
    private static void update(Profile profile) {
        ((ViewGroup) profile.findViewById(R.id.login)).getChildAt(0).performClick();
        AppRun.idle(3000);
    }
}
