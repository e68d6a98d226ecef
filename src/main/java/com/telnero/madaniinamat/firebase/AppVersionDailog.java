/*
 * Shows an update prompt as an AlertDialog whose content comes from a LatestUpdate object. show()
 * inflates the layout, hands it to init() to bind the views, fill the text and attach the button
 * listeners, then creates and shows the dialog. The listeners read the alertDialog field, which is
 * assigned only after init() returns, but no click can arrive before the dialog is shown. The
 * update button opens the link from LatestUpdate in whatever app handles a view intent, then
 * closes the dialog.
 */
package com.telnero.madaniinamat.firebase;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.telnero.madaniinamat.Models.LatestUpdate;
import com.telnero.madaniinamat.R;

public class AppVersionDailog {

    private static final String LOG_TAG = AppVersionDailog.class.getSimpleName();

    private AlertDialog alertDialog;
    private String appUrl, versionName;
    private Context mContext;

    private TextView heading, version, description;
    private Button btnLater, btnUpdate;

    private LatestUpdate update;

    /**
     * update must not be null, because init() and shortDescription() call methods on it without
     * checking.
     */
    public AppVersionDailog(Context mContext, String apUrl, String version, LatestUpdate update)
    {
        this.mContext = mContext;
        this.versionName = version;
        this.appUrl = apUrl;
        this.update = update;
    }

    public void show()
    {
        AlertDialog.Builder alertDialog_builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view_dailog = inflater.inflate(R.layout.dailog_update_page, null);
        alertDialog_builder.setView(view_dailog);

        // init() runs before create(), so alertDialog is still null while the listeners are
        // attached; they only read it later, on a click.
        init(view_dailog);
        alertDialog = alertDialog_builder.create();
        alertDialog.show();
    }
    private void init(View v)
    {
        heading = v.findViewById(R.id.tv_heading);
        description = v.findViewById(R.id.tv_description);
        btnUpdate = v.findViewById(R.id.btn_update);
        btnLater = v.findViewById(R.id.btn_later);

        // When getUpdates() is null the heading keeps whatever text the layout gives it.
        if(update.getUpdates() != null)
        {
            heading.setText(update.getUpdates().getHeading());
        }

        description.setText(shortDescription());

        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link comes from update.getAppUrl(), not from the apUrl passed to the
                // constructor. If no installed app handles the intent, startActivity throws
                // ActivityNotFoundException.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getAppUrl())));
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Joins the description items into one string with a newline after each item, so ["Fix",
     * "New"] gives "Fix\nNew\n". It returns an empty string when getUpdates() is null.
     */
    private String shortDescription()
    {
        StringBuilder sb = new StringBuilder();
        if(update.getUpdates() == null)
        {
            return sb.toString();
        }
        for(String item: update.getUpdates().getDescription())
        {
            sb.append(item);
            sb.append("\n");

        }
        return sb.toString();
    }

    /**
     * Builds two lines: the remote versionName, then a current version that is written as a
     * literal rather than read from the package.
     */
    private String versionStatus()
    {
        String newVersion = "New Version : "+versionName;
        String currentVersion = "Current Version : 4.1.9";

        return  newVersion+"\n"+currentVersion;
    }

    private void showToast(String msg)
    {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
