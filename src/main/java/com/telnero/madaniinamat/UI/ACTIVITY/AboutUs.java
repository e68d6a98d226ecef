/*
 * Shows a text page whose HTML body is read from the local SQL helper, keyed by the "Screen"
 * intent extra and the saved language. The body is wrapped between a fixed head, which maps many
 * font-family names to bundled asset fonts, and a closing tail, then loaded into a WebView. init
 * binds the header views and hides three right-side ripple buttons. It then tints the header by
 * category and sets the header text and fonts for the language. The inherited pref supplies the
 * language, direction, font and category values, and the left ripple closes the screen.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.SQLHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

public class AboutUs extends MadaniInamat{
    TextView text,madaniinamat;
    TextView header;
    Intent intent;
    /**
     * Holds the "Screen" extra; changeLnaguageText calls equals on it, so this activity expects
     * the extra to be present.
     */
    String screen=null;
    MaterialRippleLayout  leftmenu_ripple2,righmenu_ripple,righmenu_ripple2,righmenu_ripple3;
    ImageView righmenu;
    WebView web;
    /**
     * The id argument is ignored; the same layout is returned every time.
     */
    @Override
    public int getLayout(int id) {
        return R.layout.aboutus;
    }
    /**
     * Closes the div, body and html that explanation_start opens, so the two strings bracket the
     * stored content.
     */
    String end =  "\n" +
            "        </div>\n" +
            "    </body>\n" +
            "</html>";

    String explanation_start = "<html>\n" +
            "    <head>\n" +
            "        <meta http-equiv=Content-Type content=\"text/html; charset=utf-8\">\n" +
            "        <meta name=Generator content=\"Microsoft Word 14 (filtered)\">\n" +
            "\n" +
            "        <style>\n" +
            "         @font-face {\n" +
            "                        font-family: \"Noori\";\n" +
            "                        src: url(\"file:///android_asset/MehrNastaliq.ttf\");\n" +
            "                    }\n" +
            "                    @font-face {\n" +
            "                                            font-family: \"Alvi Nastaleeq\";\n" +
            "                                            src: url(\"file:///android_asset/MehrNastaliq.ttf\");\n" +
            "                                        }\n" +
            "           @font-face {\n" +
            "                font-family: \"Jameel Noori Nastaleeq\";\n" +
            "                src: url(\"file:///android_asset/MehrNastaliq.ttf\");\n" +
            "            }\n" +
            "\n" +
            "            @font-face {\n" +
            "                font-family: \"Mehr Nastaliq Web 3\";\n" +
            "                src: url(\"file:///android_asset/MehrNastaliq.ttf\");\n" +
            "            }\n" +
            "\n" +
            "            @font-face {\n" +
            "                font-family: \"Aslam\";\n" +
            "                src: url(\"file:///android_asset/aslam.ttf\");\n" +
            "            }\n" +
            "\n" +
            "            @font-face {\n" +
            "                font-family: \"Shruti\";\n" +
            "                src: url(\"file:///android_asset/AMDAVAD UNICODE.ttf\");\n" +
            "            }\n" +
            "\n" +
            "            @font-face {\n" +
            "                font-family: \"Al_Mushaf\";\n" +
            "                src: url(\"file:///android_asset/Al_Mushaf.ttf\");\n" +
            "            }\n"+
            "            @font-face {\n" +
            "                font-family: \"Al Qalam Quran Majeed\";\n" +
            "                src: url(\"file:///android_asset/Al_Qalam_Quran_Majeed_Web2_D.otf\");\n" +
            "            }\n" +
            "            @font-face {\n" +
            "                font-family: \"SutonnyMJ\";\n" +
            "                src: url(\"file:///android_asset/SutonnyMJ.ttf\");\n" +
            "            }\n" +
            "            @font-face {\n" +
            "                font-family: \"Kokila\";\n" +
            "                src: url(\"file:///android_asset/Kokila.ttf\");\n" +
            "            }\n" +
            "            @font-face {\n" +
            "                font-family: \"MB Lateefi\";\n" +
            "                src: url(\"file:///android_asset/MB Lateefi.otf\");\n" +
            "            }\n" +
            "            @font-face {\n" +
            "                font-family: \"Al Qalam Quran Publisher\";\n" +
            "                src: url(\"file:///android_asset/Al_Qalam_Quran_Majeed_Web2_D.otf\");\n" +
            "            }\n" +
            "             @font-face {\n" +
            "                            font-family: \"Nafees Web Naskh\";\n" +
            "                            src: url(\"file:///android_asset/Al_Qalam_Quran_Majeed_Web2_D.otf\");\n" +
            "                        }\n" +
            "\n" +
            "              </style>\n" +
            "          </head>\n" +
            "\n" +
            "          <body>\n" +
            "\n" +
            "              <div >";

    @Override
    public void init() {
        super.init();
        intent = getIntent();
        screen = intent.getStringExtra("Screen");
        web = (WebView)findViewById(R.id.web);

        String language=pref.getString("Language","en");

        // Only the side effect of setLocale is used here; the returned Resources are dropped.
        LocaleHelper.setLocale(getApplicationContext(),language).getResources();
        // Looks up the stored content by screen key and language, reading the language again with
        // the same "en" default.
        String data = SQLHelper.getInstance(getApplicationContext()).getData(screen,pref.getString("Language","en"));
        // If data is null, Java string concatenation inserts the literal text "null" between the
        // head and the tail.
        String htmlFile=explanation_start+data+end;

        // Passes UTF-8 so non-Latin text in the stored content is decoded correctly; no base URL
        // or history URL is given.
        web.loadDataWithBaseURL(null, htmlFile,  "text/html", "UTF-8", null);
        text = findViewById(R.id.text); madaniinamat = findViewById(R.id.madaniinamat);
        righmenu_ripple3 = findViewById(R.id.righmenu_ripple3);
        righmenu_ripple =findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 =findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2 = findViewById(R.id.leftmenu_ripple2);
        header = findViewById(R.id.header);
        righmenu =findViewById(R.id.righmenu);
        // All three right-side buttons are hidden, leaving the left ripple as the only action on
        // this screen.
        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);
        chnagebg();
        changeLnaguageText(pref.getString("Language","en"));
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen through the base class finished().
                finished();
            }
        });
    }

    /**
     * Picks the header string from locale-specific Resources by screen key: "intro" gives
     * introduction, "mehboob" gives mehbookattar, and any other key gives about_heading. The
     * madaniinamat view is hidden in every branch.
     */
    private void changeLnaguageText(String lang){

        Resources resources=LocaleHelper.setLocale(getApplicationContext(),lang).getResources();

        if (screen.equals("intro")){
            madaniinamat.setVisibility(View.GONE);
            header.setText(resources.getString(R.string.introduction));
        }
         else if (screen.equals("mehboob")){
            header.setText(resources.getString(R.string.mehbookattar));
            madaniinamat.setVisibility(View.GONE);
        }
       else {
            madaniinamat.setVisibility(View.GONE);
            header.setText(resources.getString(R.string.about_heading));
        }
        // RTL is forced only when the stored direction is exactly "right"; the default "RTL" does
        // not match, so with no saved value the layout's own direction stays.
        if (pref.getString("direction","RTL").equals("right")) {
            text.setTextDirection(View.TEXT_DIRECTION_RTL);
        }
    // The lang argument is not used for the font; the typeface comes from the "font_name"
    // preference.
    TextviewchangeFont(lang,  R.id.text, R.id.madaniinamat);
        TextviewchangeFont3(lang,R.id.header);

    }

    /**
     * Builds one Typeface from the asset path stored under "font_name" (default "ur") and applies
     * it to each given TextView id. createFromAsset throws if that asset path does not exist.
     */
    private void TextviewchangeFont(String name, int... ids){
        Typeface tf = Typeface.createFromAsset(getAssets(), pref.getString("font_name","ur"));
        for(int i=0;i<ids.length;i++){
            TextView tx= findViewById(ids[i]);
            tx.setTypeface(tf);
        }
    }


    /**
     * Maps cat_id "1", "2" and "3" to three header colours; any other value, including the empty
     * default, leaves the header colour as the layout sets it.
     */
    private void chnagebg(){
        /*********** FOR CHANGE BACKGROUND COLOR ON BASIS OF CATEGORY CLOR*********************************************************/
        if(pref.getString("cat_id","").equals("1")){
            changelayoutcolor("#5d9876",R.id.headerheader);
        }else if(pref.getString("cat_id","").equals("2")){
            changelayoutcolor("#5d7d98",R.id.headerheader);
        }else if(pref.getString("cat_id","").equals("3")){
            changelayoutcolor("#975d98",R.id.headerheader);
        }

    }
}
