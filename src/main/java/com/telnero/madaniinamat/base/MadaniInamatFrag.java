package com.telnero.madaniinamat.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.telnero.madaniinamat.R;

public abstract class MadaniInamatFrag extends Fragment implements View.OnClickListener{
    protected View rootView;
    public SharedPreferences pref;


    public  View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This is the same "My Pref" file the activities use.
        pref = getActivity().getSharedPreferences("My Pref",Context.MODE_PRIVATE);

            // detach a previously inflated view from its old parent
            if (rootView != null) {
                ViewGroup parent = (ViewGroup) rootView.getParent();

                if (parent != null) {
                    parent.removeView(rootView);
                }
            }

			try {
				// attachToRoot is false because the fragment manager adds the view itself. On an
				// InflateException the previous rootView, or null, is returned.
				rootView = inflater.inflate(getLayout(), container, false);
			} catch (InflateException e) {
				e.printStackTrace();
			}
		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// init runs after onCreateView, so rootView is already set for attachClickListener and
		// findViewById.
		init();
	}

	public abstract int getLayout();

	/**
	 * initialize all the widgets here
	 */
	public void init() {

	}
	

	/**
	 * attach click listener to given components
	 * 
	 * 
	 * @param ids
	 *            view ids
	 */
	public final void attachClickListener(final int... ids)
	{
		for (int i = 0; i < ids.length; i++)
		{
			// Each id must belong to rootView's hierarchy.
			rootView.findViewById(ids[i]).setOnClickListener(this);
		}
	}

	/**
	 * We need to know from which component event is generated
	 * 
	 */
	public void onClick(View v) {

	}

	public void changeFragment(short s) {

	}

	/**
	 * in case you need to change any fragment
	 */
	public void fragmentChange(Fragment newFrag, int layoutID) {


	}

	/**
	 * you can customize Back button behaviour
	 */
	public void onBackPressed() {
		

	}

	public boolean check_tablet()
	{
		DisplayMetrics metrics = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;

		float scaleFactor = metrics.density;

		float widthDp = widthPixels / scaleFactor;
		float heightDp = heightPixels / scaleFactor;

		float smallestWidth = Math.min(widthDp, heightDp);

		// A width of exactly 720dp counts as a tablet here, unlike the activity's version.
		if (smallestWidth >= 720) {
			return true;
		}
		else {
			return false;
		}
	}
	public static boolean isTablet(Context context) {
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
	public void changeFont(final int resId, final int type)
	{
		Typeface custom_font = Typeface.createFromAsset(getActivity().getAssets(), pref.getString("font_name", ""));

		switch (type)
		{

			// The type codes here are 1 and 2, not BaseActivity's TEXT_VIEW (0) and EDIT_TEXT (1);
			// other values do nothing.
			case 1:
				((TextView) rootView.findViewById(resId)).setTypeface(custom_font);
				break;
			case 2:
				((EditText) rootView.findViewById(resId)).setTypeface(custom_font);
				break;
		}
	}

	/**
	 * access direct activity
	 *
	 * @return activity
	 */
	public Activity getHolder() {
		return getActivity();
	}

	/**
	 * Navigate to other activities with params.
	 *
	 *
	 * @param next
	 *            activity to go next
	 * @param params
	 *            params send to next activity
	 */
	public void gotoActivity(Class<?> next, Bundle params)
	{
		// Unlike the activity helper, this adds no REORDER_TO_FRONT flag, so the activity's
		// default launch behaviour applies.
		Intent intent = new Intent(getActivity(), next);
		intent.putExtras(params);
		getActivity().startActivity(intent);
	}
	public void gotoActivity(Class<?> next)
	{
		gotoActivity(next, new Bundle());
		// This runs after startActivity so the slide animations apply to that transition.
		getActivity().overridePendingTransition(R.anim.slide_in
				, R.anim.slide_out);
	}
	/**
	 * toast your message by default toast length is long
	 *
	 * @param message
	 *            the message that you want to toast
	 */
	protected void toast(String message)
	{

		// The context comes from rootView, so this must only be called once the view is inflated.
		Toast.makeText(rootView.getContext(), message, Toast.LENGTH_LONG).show();

	}
}
