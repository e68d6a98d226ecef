/*
 * Shows the notes for the current category and language as an expandable RecyclerView.
 * Populate_Expandible asks SQLHelper for notes by the "cat_id" and "Language" preferences. It
 * wraps each note as a header item with its detail as a hidden child and hands them to
 * ExpandableListAdapterextends. The ExpandableListView is configured to keep one group open but is
 * hidden. The header text is localized, the header is tinted by cat_id, and the left button calls
 * finished().
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.telnero.madaniinamat.Adapter.ExpandableListAdapterextends;
import com.telnero.madaniinamat.Adapter.NotesExpendible;
import com.telnero.madaniinamat.Models.Note;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.DatabaseHelper;
import com.telnero.madaniinamat.Utilities.LocaleHelper;
import com.telnero.madaniinamat.Utilities.SQLHelper;
import com.telnero.madaniinamat.base.MadaniInamat;

import java.util.ArrayList;
import java.util.List;

public class NOtes extends MadaniInamat {
    TextView header;

    LinearLayout headerheader;
    ExpandableListView notlist;
    NotesExpendible notesadapter;
    DatabaseHelper databaseHelper;
    ArrayList<Object> childitem;
    List<ExpandableListAdapterextends.Item> data;
    MaterialRippleLayout leftmenu_ripple2, righmenu_ripple2, righmenu_ripple3, cancel_ripple, righmenu_ripple;
    Activity activity;
    private RecyclerView recyclerview;
    ImageView righmenu;
    @Override
    public void init() {
        super.init();
        header = (TextView) findViewById(R.id.header);
        righmenu_ripple = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple);
        righmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple2);
        righmenu_ripple3 = (MaterialRippleLayout) findViewById(R.id.righmenu_ripple3);
        leftmenu_ripple2 = (MaterialRippleLayout) findViewById(R.id.leftmenu_ripple2);
        headerheader = (LinearLayout) findViewById(R.id.headerheader);
        righmenu_ripple2.setVisibility(View.GONE);
        righmenu_ripple3.setVisibility(View.GONE);
        righmenu_ripple.setVisibility(View.GONE);
        databaseHelper = new DatabaseHelper(this);
        childitem = new ArrayList<>();
        notlist = (ExpandableListView) findViewById(R.id.email_service_expandible);
        notlist.setVisibility(View.GONE);
        notlist.setIndicatorBounds(5, 5);
        notlist.setIndicatorBounds(0, 20);
        notlist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });
        notlist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // -1 means no group has been expanded yet.
            int previousItem = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // keep only one group expanded at a time
                if (groupPosition != previousItem)
                    notlist.collapseGroup(previousItem);
                // Remembers the expanded group so that the next expansion of a different group
                // collapses it.
                previousItem = groupPosition;

            }
        });
        // "Language" defaults to "en" here, and in the notes query below.
        changeLanguagetText(pref.getString("Language", "en"));
        // A missing cat_id loads category 1. A non-numeric stored value would make
        // Integer.parseInt throw.
        Populate_Expandible(Integer.parseInt(pref.getString("cat_id", "1")), pref.getString("Language", "en"));
        changelayuoutcolor();
        leftmenu_ripple2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finished();
            }
        });
    }

    /**
     * Sets the header to the notes title from a context localized to lang and returns that same
     * string.
     */
    private String changeLanguagetText(String lang) {
        Context context = LocaleHelper.setLocale(getApplicationContext(), lang);
        Resources resources = context.getResources();
        TextviewchangeFont3(lang, R.id.header);
        header.setText(resources.getString(R.string.notes));
        return resources.getString(R.string.notes);
    }

    /**
     * Puts the header through TextviewchangeFont2 with "urdu" and sets the given title.
     */
    private void ifurdu(String title) {
        TextviewchangeFont2("urdu", R.id.header);
        header.setText(title);
    }

    /**
     * Puts the header through TextviewchangeFont3 with "eng" and sets the given title.
     */
    private void ifeng(String title) {
        TextviewchangeFont3("eng", R.id.header);
        header.setText(title);
    }

    private void changelayuoutcolor() {
        // Unlike the notes query, which falls back to category 1, a missing cat_id here (default
        // "") applies no colour.
        if (pref.getString("cat_id", "").equals("1")) {
            changelayoutcolor("#5d9876", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("2")) {
            changelayoutcolor("#5d7d98", R.id.headerheader);
        } else if (pref.getString("cat_id", "").equals("3")) {
            changelayoutcolor("#975d98", R.id.headerheader);
        }
    }

    private void Populate_Expandible(int cate_id, String lang) {
        final ArrayList<Object> Time = new ArrayList<>();
        final ArrayList<Object> Status = new ArrayList<>();
        final ArrayList<Object> WorkMinutes = new ArrayList<>();
        final ArrayList<Object> HoursNeeded = new ArrayList<>();
        final ArrayList<Object> SourceType = new ArrayList<>();
        // childitem is cleared and data is rebuilt, so repeated calls replace the items instead of
        // appending to them.
        childitem.clear();
        data = new ArrayList<ExpandableListAdapterextends.Item>();
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ArrayList<Note> notes = SQLHelper.getInstance(getApplicationContext()).getNotes(cate_id, lang);
        // each note becomes a header item with its detail as a hidden child
        for (int i = 0; i < notes.size(); i++) {
            // Type 0 marks a header holding the note title, and type 1 marks its child holding the
            // detail. Two notes give two headers with one hidden child each, and no notes give an
            // empty adapter.
            ExpandableListAdapterextends.Item item = new ExpandableListAdapterextends.Item(0, notes.get(i).getTitle());
            item.invisibleChildren = new ArrayList<ExpandableListAdapterextends.Item>();
            item.invisibleChildren.add(new ExpandableListAdapterextends.Item(1, notes.get(i).getDetail()));
            data.add(item);
        }
        ExpandableListAdapterextends adapter = new ExpandableListAdapterextends(data, this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    public int getLayout(int orientation) {
        // Returns the notes layout for every orientation.
        return R.layout.notes;
    }
}
