package com.telnero.madaniinamat.UI.ACTIVITY;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.UTILS.ServerCall;
import com.telnero.madaniinamat.base.MadaniInamat;

import java.security.SecureRandom;

/**
 * Code entry after MessageAuthentication has sent its SMS. Extra "url_token": the gateway URL
 * that sent the code; its "text" parameter starts with the code. A matching code goes on to
 * Login; resend sends a new code through the same URL.
 */
public class AterAuthenticate extends MadaniInamat {

    EditText code;
    Button verify, resend;
    TextView codeSent;
    String urlToken;
    String sentCode;

    @Override
    public void init() {
        super.init();
        code = (EditText) findViewById(R.id.code);
        verify = (Button) findViewById(R.id.verify);
        resend = (Button) findViewById(R.id.resend);
        codeSent = (TextView) findViewById(R.id.code_sent);
        codeSent.setText(getString(R.string.ater_code_sent, pref.getString("phoneNumber", "")));
        urlToken = getIntent().getStringExtra("url_token");
        sentCode = codeOf(urlToken);

        verify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code.getText().toString().trim().equals(sentCode)) {
                    Toast.makeText(getApplicationContext(), R.string.ater_verified, Toast.LENGTH_SHORT).show();
                    gotoActivity(Login.class, true);
                } else {
                    code.setError(getString(R.string.ater_wrong_code));
                }
            }
        });
        resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new four-digit code (1000..9999) in place of the old one in the message text.
                String newCode = String.valueOf(new SecureRandom().nextInt(9000) + 1000);
                urlToken = urlToken.replace("&text=" + sentCode, "&text=" + newCode);
                sentCode = newCode;
                ServerCall.response(urlToken, getApplicationContext());
                code.setText("");
                Toast.makeText(getApplicationContext(), R.string.ater_code_resent, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The digits that open the URL's "text" parameter, e.g. "4821" of "...&text=4821+is+your...".
     */
    private String codeOf(String url) {
        int start = url.indexOf("&text=") + "&text=".length();
        int end = start;
        while (end < url.length() && Character.isDigit(url.charAt(end))) {
            end++;
        }
        return url.substring(start, end);
    }

    @Override
    public int getLayout(int layoutId) {
        return R.layout.activity_ater_authenticate;
    }
}
