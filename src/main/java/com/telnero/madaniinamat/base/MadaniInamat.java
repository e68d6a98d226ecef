/*
 * Activity base that, once BaseActivity has set up preferences, sets the layout returned by
 * getLayout, creates a NetAgent, and loads month and weekday names from resources in the stored
 * language. It then calls init, so subclasses can use all of these there.
 */
package com.telnero.madaniinamat.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.crystal.androidtoolkit.network.NetAgent;
import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.LocaleHelper;

public abstract class MadaniInamat extends BaseActivity
{

	protected NetAgent internet;
	public boolean english;
	public boolean urdu;
	public boolean hindi;

	public String iMonthNames[];
	public String wdNames[];

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(getLayout(R.layout.aftersplash));
		internet = new NetAgent(this);
		// Defaults to "en" when no language is stored.
		Context context = LocaleHelper.setLocale(getApplicationContext(), pref.getString("Language", "en"));
		iMonthNames = context.getResources().getStringArray(R.array.month_name);
		wdNames = context.getResources().getStringArray(R.array.day_name);
		// Called last, after the layout and names are ready.
		init();
	}

	public void init(){}

	/**
	 * Define your layout and return it
	 * 
	 * 
	 * @return layout id
	 */
	public abstract int getLayout(int layoutId);

	public void onClick(View view){}

}
