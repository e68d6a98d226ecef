/*
 * Shows the stored news items in a vertical list after deleting every item more than seven days
 * old from both the database and the list. init colours the header from the saved "cat_id".
 * initialize then loads the items through DatabaseHelper, builds the adapter, prunes old items and
 * attaches the adapter, and linstener wires the back button. Tapping an item opens WebActivity
 * with that item's title value passed under the "url" extra. When nothing is stored, or pruning
 * removes everything, the list is hidden and the "no record" text is shown.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Adapter.NewsAdapter;
import com.telnero.madaniinamat.Interface.onItemClick;
import com.telnero.madaniinamat.Models.NewsModel;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsList extends MadaniInamat {

    RecyclerView newslist;
    TextView header;
    List<NewsModel> newsdata;
    DatabaseHelper helper;
    NewsAdapter adapter;
    TextView norecord;
    MaterialRippleLayout leftmenu_ripple2, righmenu_ripple, righmenu_ripple2;
    List<NewsModel> list;
    /**
     * Current time in milliseconds, taken once in initialize and used as the reference point for
     * every item's age.
     */
    long date;

    @Override
    public void init() {
        super.init();
        helper = new DatabaseHelper(this);
        list = new ArrayList<>();
        NewsModel newsModel = new NewsModel("https://www.newsportal.example/", "test1");
        list.add(newsModel);

        // Only category ids "1", "2" and "3" get a header colour; any other value, including the
        // empty default, leaves the layout colour unchanged.
        if (pref.getString("cat_id", "").equals("1")) {
            changelayoutcolor("#5d9876", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("3")) {
            changelayoutcolor("#975d98", R.id.headerheader);
        }
        initialize();
        linstener();
    }

    private void linstener() {
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initialize() {

        newslist = (RecyclerView) findViewById(R.id.newslist);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        leftmenu_ripple2.setVisibility(View.VISIBLE);
        righmenu_ripple.setVisibility(View.GONE);
        righmenu_ripple2.setVisibility(View.GONE);
        header = (TextView) findViewById(R.id.header);
        header.setText("MADANI INAMAT");
        newslist.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        newslist.setHasFixedSize(false);
        newslist.setNestedScrollingEnabled(false);
        norecord = (TextView) findViewById(R.id.norecord);
        newsdata = new ArrayList<>();

        // The saved language code, or "en" when none is saved, picks the localized app name and
        // the font for the header.
        String language = pref.getString("Language", "en");
        Context context = LocaleHelper.setLocale(getApplicationContext(), language);
        Resources resources = context.getResources();
        header.setText(resources.getString(R.string.app_name));
        TextviewchangeFont3(language, R.id.header);
        newsdata = helper.getNewsModel();
        date = new Date().getTime();
        if (newsdata.size() != 0) {
            newslist.setVisibility(View.VISIBLE);
            norecord.setVisibility(View.GONE);
            // The callback indexes newsdata only when an item is tapped, so it sees the list as it
            // stands after the pruning below.
            adapter = new NewsAdapter(getApplicationContext(), newsdata, new onItemClick() {
                @Override
                public void select(int position) {
                    Intent intent = new Intent(getApplicationContext(), WebActivity.class);
                    intent.putExtra("url", newsdata.get(position).getNewtitle());
                    startActivity(intent);

                }
            });


            // Drop news items older than a week
            for (int i = 0; i < newsdata.size(); i++) {
                // Age is truncated to whole days. An item 7 days 23 hours old converts to 7 and is
                // kept, while one 8 days old converts to 8 and is deleted.
                long diff = date - newsdata.get(i).getDate();
                System.out.println("Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));

                if (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS) > 7) {
                    helper.DeleteQuestion(String.valueOf(newsdata.get(i).getNewid()));
                    newsdata.remove(i);
                    // remove shifts the following items down by one, so stepping the index back
                    // makes the next pass read the item that moved into slot i instead of skipping
                    // it.
                    i--;
                    // Rechecked after each removal so that deleting the last remaining item
                    // switches to the "no record" view.
                    newslist.setVisibility(newsdata.isEmpty() ? View.GONE : View.VISIBLE);
                    norecord.setVisibility(newsdata.isEmpty() ? View.VISIBLE : View.GONE);

                }


            }
            // Set after the loop, once newsdata holds only items seven days old or newer.
            newslist.setAdapter(adapter);
        } else {
            newslist.setVisibility(View.GONE);
            norecord.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public int getLayout(int layout) {
        return R.layout.activity_newslist;
    }
}
