/*
 * Builds the contact screen. Views are found first. Three of the header's ripples are hidden, and
 * the menu icon is loaded with Glide. Texts are then set in the saved language, and the header is
 * tinted by the saved category. The website button opens a web page in whatever app handles web
 * links, and the click flag makes it fire once until onResume clears it. Both address links pass
 * their own text to sendemail. That method opens an email app with that single recipient filled
 * in. The left ripple closes the screen through finished().
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.bumptech.glide.Glide;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

public class ContactUs extends MadaniInamat {
    LinearLayout border;
    Button website;
    TextView contactusformadaniinamat, visitwebsite, emailquery, header;
    MaterialRippleLayout login, signup, righmenu_ripple3;
    ImageView righmenu3;
    MaterialRippleLayout leftmenu_ripple2;
    MaterialRippleLayout righmenu_ripple2;
    MaterialRippleLayout righmenu_ripple;


    @Override
    public int getLayout(int layout_id) {
        return R.layout.contactus;
    }

    @Override
    public void init() {
        super.init();

        website = (Button) findViewById(R.id.website);
        emailquery = (TextView) findViewById(R.id.emailquery);
        visitwebsite = (TextView) findViewById(R.id.visitwebsite);
        contactusformadaniinamat = (TextView) findViewById(R.id.contactusformadaniinamat);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple3 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple3);

        header = (TextView) findViewById(R.id.header);
        righmenu3 = (ImageView) findViewById(R.id.righmenu);
        // Once these three are hidden, leftmenu_ripple2 is the only one of these ripples left
        // visible, and it serves as the back control.
        righmenu_ripple3.setVisibility(View.GONE);

        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);
        Glide.with(ContactUs.this).load(R.mipmap.menu_icon).into(righmenu3);


        border = (LinearLayout) findViewById(R.id.headerheader);
        // Must run after the text views are found, since it writes into them; with no saved
        // "Language" it falls back to "en".
        changeTextLaguguage(pref.getString("Language", "en"));
        changelayuoutcolor();

        righmenu_ripple.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finished();
            }
        });

        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // click is set before the intent starts, so a second quick tap does nothing until
                // onResume clears the flag.
                if (!click) {
                    click = true;

                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://www.prayer-guide.example"));
                    startActivity(i);
                }

            }
        });
        // Each address link hands its own address to sendemail.
        View.OnClickListener emailLink = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast relies on both link views being TextViews whose displayed text is the
                // address itself.
                sendemail(((TextView) v).getText().toString());
            }
        };
        findViewById(R.id.suportlink).setOnClickListener(emailLink);
        findViewById(R.id.overseaslink).setOnClickListener(emailLink);



    }


    // Prevents opening the website more than once until the screen is resumed
    private boolean click =false;
    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the browser resumes this screen, which re-enables the website button.
        click =false;
    }

    private void ifurdu()
    {

        changeFont(R.id.message,1,"urdu");
        TextviewchangeFont2("urdu",R.id.header,R.id.contactusformadaniinamat,R.id.visitwebsite,R.id.emailquery);
        changeFontButton("eng",R.id.website      );

        TextviewchangeFont2("eng",R.id.suportlink,R.id.overseaslink
        );

    }

    /**
     * Strings are read from a Context carrying the chosen locale, so the texts follow the saved
     * language rather than the device locale. Fonts for the message, body texts and header are
     * then set for the same language.
     */
    private void changeTextLaguguage(String Language) {

        Context localContext = LocaleHelper.setLocale(getApplicationContext(), Language);

        Resources resources = localContext.getResources();

        header.setText(resources.getString(R.string.contact));
        contactusformadaniinamat.setText(resources.getString(R.string.inamat_contact));
        visitwebsite.setText(resources.getString(R.string.heading_contact));
        emailquery.setText(resources.getString(R.string.text_contact));

        changeFont(R.id.message, 1, Language);
        TextviewchangeFont2(Language, R.id.emailquery, R.id.visitwebsite, R.id.contactusformadaniinamat);
        TextviewchangeFont3(Language, R.id.header);


    }

    public void sendemail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        // A one-element array, because EXTRA_EMAIL takes a list of addresses.
        String[] recipients =  {email};
        emailIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        // The message/rfc822 type limits the handlers to email apps, and startActivity throws
        // ActivityNotFoundException when no app accepts the intent.
        emailIntent.setType("message/rfc822");
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(emailIntent);


    }

    /**
     * Only cat_id values "1", "2" and "3" tint the header; for example, "2" gives #5d7d98. A
     * missing key reads as "", and any other value leaves the header color unchanged.
     */
    private void changelayuoutcolor() {

        if (pref.getString("cat_id", "").equals("1")) {

            changelayoutcolor("#5d9876", R.id.headerheader);

        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);

        } else if (pref.getString("cat_id", "").equals("3")) {
            changelayoutcolor("#975d98", R.id.headerheader);

        }
    }

}
