/*
 * Displays the page whose address arrives in the "url" intent extra, with a back button, a refresh
 * icon and a share button. init first builds the views and a basic WebViewClient in initialize,
 * then wires the clicks. openWeb then reads the extra, loads it and installs a second
 * WebViewClient that replaces the first and drives the loading dialog. Refresh, from the icon or
 * the options menu, reloads the same address, and share sends that address as plain text.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.base.MadaniInamat;

public class WebActivity extends MadaniInamat {
    WebView website;
    MaterialRippleLayout leftmenu_ripple2, righmenu_ripple, righmenu_ripple2;
    TextView header;
    ProgressBar progress;
    ProgressDialog progrDialog;
    /**
     * Address read from the intent extra by openWeb; it is the text that share sends and the page
     * that the menu refresh reloads.
     */
    String url;
    ImageView righmenu, righmenu2;
    /**
     * canShare gates the share button. showLoadingDialog lets the loading dialog appear only once
     * per activity.
     */
    boolean canShare = true, showLoadingDialog = true;

    @Override
    public void init() {
        super.init();
        initialize();
        listener();
        openWeb();
    }

    private void listener() {
        righmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing canShare before the chooser opens makes further taps do nothing until
                // the delayed task restores it after 2000 ms, so rapid taps open only one chooser.
                if (canShare) {
                    canShare = false;
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(intent, "Share via"));


                    // The Handler is created in a click callback on the main thread, so the reset
                    // runs on the same thread that reads canShare.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            canShare = true;
                        }
                    }, 2000);
                }
            }
        });

        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        righmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh re-reads the same intent extra, reloads it and installs a new client.
                openWeb();
            }
        });

    }

    private void openWeb() {
        url = getIntent().getStringExtra("url");
        website.loadUrl(url);
        // This client replaces the one set in initialize, so its link handling and dialog
        // callbacks are the ones in effect.
        website.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links load in this same WebView; returning true tells the WebView that the load
                // was handled here.
                view.loadUrl(url);
                return true;
            }


            @Override
            public void onLoadResource(WebView view, String url) {
                // Once showLoadingDialog is false, later resource loads, including refreshes, never
                // show the dialog again.
                if (!progrDialog.isShowing() && showLoadingDialog) {
                    showLoadingDialog = false;
                    progrDialog.show();
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                try {
                    // Dismissal is wrapped so that an exception from dismiss is printed instead of
                    // ending the page callback.
                    progrDialog.dismiss();

                } catch (Exception exception) {
                    exception.printStackTrace();

                }
            }
        });

    }


    private void initialize() {
        website = (WebView) findViewById(R.id.website);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2.setVisibility(View.VISIBLE);
        // Only the refresh ripple is made visible here; righmenu_ripple2, which carries the share
        // click, keeps the visibility the layout gives it.
        righmenu_ripple.setVisibility(View.VISIBLE);
        righmenu = (ImageView) findViewById(R.id.righmenu);
        righmenu.setImageResource(R.mipmap.web_refresh);
        header = (TextView) findViewById(R.id.header);
        TextviewchangeFont3(pref.getString("Language", "en"), R.id.header);
        righmenu2 = (ImageView) findViewById(R.id.righmenu2);
        righmenu2.setImageResource(R.mipmap.share_icon);
        header.setVisibility(View.GONE);

        progrDialog = new ProgressDialog(this);
        progrDialog.setMessage("Loading...");

        // JavaScript is enabled so that script-driven pages run, and a default WebChromeClient is
        // attached.
        website.getSettings().setJavaScriptEnabled(true);
        website.setWebChromeClient(new WebChromeClient());
        // openWeb runs right after initialize in init and replaces this client.
        website.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.refresh, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The menu refresh reloads the stored url field directly, without re-reading the intent or
        // replacing the client.
        if (id == R.id.refresh) {
            website.loadUrl(url);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayout(int layout) {
        return R.layout.activity_web;
    }
}
