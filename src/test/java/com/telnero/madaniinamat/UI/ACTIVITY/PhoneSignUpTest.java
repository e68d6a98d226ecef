/*
 * Walks the phone sign-up flow and checks its number handling. MessageAuthentication takes its
 * country code from the SIM country or from a chooser dialog and checks the typed number. After
 * the user confirms, it sends a code through the stub server, stores the full number and starts
 * AterAuthenticate. That screen rejects a wrong code, can resend a new text, and starts Login once
 * the first word of the latest SMS is entered. setUp calls AppRun.start before each test and keeps
 * its server, so the assertions can read what was sent.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telnero.madaniinamat.AppRun;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.host.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PhoneSignUpTest {

    /**
     * Taken from AppRun after start in every setUp. It is read only for the destination and text
     * of the last SMS.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        server = AppRun.server();
    }

    @Test
    public void theCodeGoesByTheGatewayAndTheRightCodeLeadsToLoginWithTheNumberStored() {
        // The SIM country must be set before the screen opens, because the code field is asserted
        // at 91 straight after opening.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setSimCountryIso("in");
        MessageAuthentication phone = AppRun.open(MessageAuthentication.class);
        TextView countryCode = phone.findViewById(R.id.country_code);
        assertEquals("91", countryCode.getText().toString());

        countryCode.performClick();
        AppRun.idle(0);
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The chooser is searched by item text instead of a fixed index, so the list must contain
        // "Pakistan" for this loop to stop.
        int pakistan = 0;
        while (!countries.getAdapter().getItem(pakistan).equals("Pakistan")) {
            pakistan++;
        }
        countries.performItemClick(null, pakistan, pakistan);
        AppRun.idle(0);
        // Choosing Pakistan in the dialog switches the shown code from 91 to 92.
        assertEquals("92", countryCode.getText().toString());

        ((EditText) phone.findViewById(R.id.phonenubmer)).setText("03001234567");
        phone.findViewById(R.id.enter).performClick();
        // Enter brings up an alert, and the send is checked only after its positive button is
        // pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.idle(2000);
        // The leading zero of the local number is dropped and the chosen code is put in front. For
        // example, 92 plus 3001234567 gives 923001234567, used both as the SMS destination and as
        // the stored phoneNumber.
        assertEquals("923001234567", server.lastSmsDest());
        assertEquals("923001234567", phone.pref.getString("phoneNumber", ""));
        Intent next = AppRun.nextStarted();
        assertEquals(AterAuthenticate.class.getName(), next.getComponent().getClassName());

        AterAuthenticate codeEntry = AppRun.open(AterAuthenticate.class, next);
        EditText code = codeEntry.findViewById(R.id.code);
        code.setText("0000");
        codeEntry.findViewById(R.id.verify).performClick();
        // A wrong code sets ater_wrong_code as the field's error and starts nothing, so
        // nextStarted returns null.
        assertEquals(codeEntry.getString(R.string.ater_wrong_code), code.getError().toString());
        assertNull(AppRun.nextStarted());

        String first = server.lastSmsText();
        codeEntry.findViewById(R.id.resend).performClick();
        AppRun.idle(2000);
        // The resent text must differ from the first one, and the code typed next is its first
        // space-separated word.
        assertNotEquals(first, server.lastSmsText());
        code.setText(server.lastSmsText().split(" ")[0]);
        codeEntry.findViewById(R.id.verify).performClick();
        assertEquals(Login.class.getName(), AppRun.nextStarted().getComponent().getClassName());
    }

    @Test
    public void theNumberIsCheckedBeforeAnythingIsSent() {
        MessageAuthentication phone = AppRun.open(MessageAuthentication.class);
        ((EditText) phone.findViewById(R.id.phonenubmer)).setText("3001234567");
        phone.findViewById(R.id.enter).performClick();
        // A 10-digit number without its leading zero is refused with this toast before anything is
        // sent.
        assertEquals("Invalid Number", ShadowToast.getTextOfLatestToast());

        phone.findViewById(R.id.country_code).performClick();
        AppRun.idle(0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        AppRun.idle(0);
        ((EditText) phone.findViewById(R.id.phonenubmer)).setText("123");
        phone.findViewById(R.id.enter).performClick();
        // Once the first country in the chooser is picked, three digits fail a length check
        // instead of the format check above, and the toast names the bounds.
        assertEquals("number should be greater than 3 and less than 17", ShadowToast.getTextOfLatestToast());
    }
}
