/*
 * Shows the web page whose address comes in the "url" extra, in a WebView with JavaScript enabled,
 * with a progress bar visible until the page finishes loading. If the base class's internet check
 * reports no connection, a toast appears and the screen closes through finished(). Links followed
 * inside the page stay in the same WebView through the nested client.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.base.MadaniInamat;

public class Chat extends MadaniInamat {
    WebView webview;
    ProgressBar progress;
    Intent intent;

    @Override
    public void init() {
        super.init();


        progress=(ProgressBar)findViewById(R.id.progress);
        webview=(WebView) findViewById(R.id.webview);
        intent=getIntent();
        String fileUrl = intent.getStringExtra("url");

        // The client's constructor makes the progress bar visible at once, so it is already
        // showing when loadUrl starts.
        webview.setWebViewClient(new AppWebViewClients(progress));

        webview.getSettings().setJavaScriptEnabled(true);
        if (internet.isConnectingToInternet()){
            webview.loadUrl(fileUrl);
        }else{
            Toast.makeText(getApplicationContext(),"Internet is not connected",Toast.LENGTH_SHORT).show();

            finished();

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public int getLayout(int layout_id) {
        // The argument is ignored; this screen always inflates the webview layout.
        return R.layout.webview;
    }



    public class AppWebViewClients extends WebViewClient {
        private ProgressBar progressBar;

        public AppWebViewClients(ProgressBar progressBar) {
            this.progressBar=progressBar;
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps navigation inside this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }


}
