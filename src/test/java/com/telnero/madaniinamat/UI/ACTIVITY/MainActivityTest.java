/*
 * Checks the app's first screen. Choosing a language in the spinner stores its code and id in
 * preferences and relabels the header. The login button starts Login, and the sign-up button
 * starts MessageAuthentication. The expected Urdu text is read from the ur resources, so the test
 * does not depend on their wording.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
    }

    @Test
    public void languageChoiceIsStoredAsCodeAndIdAndButtonsOpenLoginAndPhoneSignUp() {
        SharedPreferences pref = AppRun.choose("en", "1");

        MainActivity main = AppRun.open(MainActivity.class);
        Spinner language = main.findViewById(R.id.selectlanguage_text);
        // With English chosen beforehand, the spinner starts at position 0 and the stored code
        // stays "en".
        assertEquals(0, language.getSelectedItemPosition());
        assertEquals("en", pref.getString("Language", ""));

        language.setSelection(1);
        // idle(0) runs pending main-looper work, including the selection handling, before the
        // preferences are read.
        AppRun.idle(0);
        assertEquals("ur", pref.getString("Language", ""));
        assertEquals("2", pref.getString("lang_id", ""));
        assertEquals(inUrdu(R.string.welcome), ((TextView) main.findViewById(R.id.header)).getText().toString());

        ((ViewGroup) main.findViewById(R.id.login)).getChildAt(0).performClick();
        assertEquals(Login.class.getName(), AppRun.nextStarted().getComponent().getClassName());
        ((ViewGroup) main.findViewById(R.id.sign_up)).getChildAt(0).performClick();
        assertEquals(MessageAuthentication.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    private static String inUrdu(int id) {
        Context app = RuntimeEnvironment.getApplication();
        // This copies the current configuration and changes only the locale, so the other resource
        // qualifiers still match the app's.
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(new Locale("ur"));
        return app.createConfigurationContext(config).getString(id);
    }
}
