/*
 * Shows instruction pages in a ViewPager with a circle indicator and a skip button. On entry it
 * stores "firsttime" as "true" only when the key is absent, so later runs keep whatever value it
 * holds. The "Type" extra decides where skip leads. "splash" opens SelectionScreen and then closes
 * this screen; any other type only closes it.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.telnero.madaniinamat.Adapter.Instruction_adatper;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.base.MadaniInamat;

import me.relex.circleindicator.CircleIndicator;

public class Instruction extends MadaniInamat {

    ViewPager pager;
    Instruction_adatper adapter;
    CircleIndicator indicator;
    LinearLayout skip;
    Bundle bundle;
    String type;
    Intent intent;

    @Override
    public void init() {
        super.init();
        if(!pref.contains("firsttime")){
            editor.putString("firsttime","true").commit();
        }
        bundle = getIntent().getExtras();
        // getExtras returns null when the screen starts without extras. The resulting exception
        // lands in the catch, so type becomes "fist_time" and skip only closes the screen.
        try {
            type = bundle.getString("Type");
        } catch (Exception e) {
            type = "fist_time";
        }


        indicator = (CircleIndicator) findViewById(R.id.indicator);
        pager = (ViewPager) findViewById(R.id.pager);
        adapter = new Instruction_adatper(Instruction.this);
        pager.setAdapter(adapter);
        // Attached after setAdapter so the indicator can read the page count from the pager's
        // adapter.
        indicator.setViewPager(pager);
        pager.setOffscreenPageLimit(1);
        skip=(LinearLayout)findViewById(R.id.skip);
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (type.equals("splash")) {
                    gotoActivity(SelectionScreen.class);
                    finished();
                }
                else {
                    finished();
                }

            }
        });

    }

    @Override
    public int getLayout(int layout_id) {
        return R.layout.instruction;
    }
}
