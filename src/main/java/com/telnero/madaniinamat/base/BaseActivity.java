/*
 * Base activity that gives screens shared helpers: tablet checks, navigation between activities,
 * toasts, saving bitmaps as PNG files, applying a font or colour to views by id, and loading notes
 * from raw JSON resources. onCreate sets up the "My Pref" preferences, their editor and a dialog,
 * so helpers that read pref or editor only work after it has run. Navigation overloads all pass
 * through the three-argument gotoActivity, which stores the Intent it starts in a field. NotesDb
 * uses the stored language and category to pick a raw file, and getGsonNote parses it into Note
 * objects.
 */
package com.telnero.madaniinamat.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telnero.madaniinamat.Models.Note;
import com.telnero.madaniinamat.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener
{
	/**
	 * Type codes that changeFont switches on; any other value makes changeFont do nothing.
	 */
	protected static final int TEXT_VIEW = 0;
	protected static final int EDIT_TEXT = 1;
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	private Intent intent;
	Dialog popupdialod;
    /**
     * True when the screen size bits in screenLayout are LARGE or above (LARGE or XLARGE); it
     * ignores density.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

  /**
   * Computes the smallest screen side in dp and requires it to exceed 720. For example, 1080x1920
   * px at density 3 gives 360x640 dp, so false; 1600x2560 px at density 2 gives 800 dp, so true;
   * exactly 720 dp gives false.
   */
  public   boolean check_tablet()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        float scaleFactor = metrics.density;

        float widthDp = widthPixels / scaleFactor;
        float heightDp = heightPixels / scaleFactor;

        float smallestWidth = Math.min(widthDp, heightDp);

        if (smallestWidth > 720) {
            return true;
        }
        else {
            return false;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		 // pref must be assigned before editor, and subclasses that read pref in their own
		 // onCreate must call super first.
		 pref = this.getApplicationContext().getSharedPreferences("My Pref",MODE_PRIVATE);
        popupdialod = new Dialog(this);
		// The title bar must be removed before content is set on the dialog.
		popupdialod.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editor= pref.edit();
	}

    //attach click listeners here overriding onClick
	public final void attachClickListener(final int... ids)
	{
		for (int i = 0; i < ids.length; i++)
		{
			findViewById(ids[i]).setOnClickListener(this);
		}
	}

    //attach touch listeners here overriding onTouch
    public final void attachtouchlistener(final int... ids)
    {
        for (int i = 0; i < ids.length; i++)
        {
            // The cast throws ClassCastException unless the subclass implements
            // View.OnTouchListener.
            findViewById(ids[i]).setOnTouchListener((View.OnTouchListener) this);
        }
    }
	/**
	 * Navigate to next activity.
	 * 
	 * 
	 * @param next
	 *            activity to go next
	 */
	protected void gotoActivity(Class<?> next)
	{
		// The three-argument overload assigns the intent field that the next line reads.
		gotoActivity(next, false, new Bundle());
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
         // Slides in the new screen and slides out the current one.
         overridePendingTransition(R.anim.slide_in
                , R.anim.slide_out);
	}

	/**
	 * Navigate to other activities and optionally close current activity.
	 * 
	 * 
	 * @param next
	 *            activity to go next
	 * @param finishCurrent
	 *            whether close current activity or not.
	 */
	protected void gotoActivity(Class<?> next, boolean finishCurrent)
	{
		gotoActivity(next, finishCurrent, new Bundle());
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
	protected void gotoActivity(Class<?> next, Bundle params)
	{
		gotoActivity(next, false, params);
	}

	/**
	 * Navigate to other activities and optionally close current activity.
	 * 
	 * 
	 * @param next
	 *            activity to go next
	 * @param finishCurrent
	 *            whether close current activity or not.
	 * @param params
	 *            params send to next activity
	 */
	protected void gotoActivity(Class<?> next, boolean finishCurrent, Bundle params)
	{
		// finish() only schedules this activity to close, so starting the next one afterwards
		// still works.
		if (finishCurrent)
		{
			this.finish();
		}
		intent = new Intent(this, next);
		intent.putExtras(params);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        startActivity(intent);
	}

	/**
	 * Finish the current activity.
	 * 
	 * 
	 */
	protected void finished()
	{
		finish();
		// An enter animation of 0 means no animation for the screen being returned to, while this
		// one slides out.
		overridePendingTransition(0,R.anim.slide_out);
	}

	/**
	 * Alert with the default title
	 * 
	 * 
	 * @param message
	 *            shown in body
	 */
	protected void alert(final String message)
	{

		// Any subclass override of the two-argument alert also receives this fixed title.
		alert("Title", message);
	}

	/**
	 * Alert hook; does nothing here
	 * 
	 * 
	 * @param title
	 *            shown in title
	 * @param message
	 *            shown in body
	 */
	protected void alert(final String title, final String message)
	{
	}
	/**
	 * Save bitmap to given path
	 * 
	 * 
	 * @param bitmap
	 *            image data to be saved
	 * @param path
	 *            file path where image is going to save.
	 */
	public static void savePic(Bitmap bitmap, String path)
	{
		FileOutputStream fos = null;

		try
		{
			fos = new FileOutputStream(path);
			// For PNG Android ignores the quality value, so 90 gives lossless output like 100.
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
			fos.flush();
			fos.close();

		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

	}
	
	/**
	 * validates the text to see if it is an email address
	 * 
	 * 
	 * @param email
	 * @return boolean
	 */
	public boolean isEmailValid(String email)
	{
		boolean isValid = false;
		String emailRegex = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$";
		Pattern emailPattern = Pattern.compile(emailRegex, Pattern.CASE_INSENSITIVE);
		Matcher emailMatcher = emailPattern.matcher(email);
		if (emailMatcher.matches())
		{
			isValid = true;
		}
		return isValid;
	}

	/**
	 * toast your message
	 * 
	 * 
	 * @param message
	 *            the message that you want to toast
	 */
	protected void toast(final String message, final int type, final int position)
	{
		// type is passed as the Toast duration, so callers should give LENGTH_SHORT or
		// LENGTH_LONG.
		Toast toast = Toast.makeText(this, message, type);
		// The vertical gravity is combined with horizontal centring, so Gravity.BOTTOM shows the
		// toast at bottom centre.
		toast.setGravity(position | Gravity.CENTER_HORIZONTAL, 0, 0);
		toast.show();
	}

	protected void toast(String message)
	{
		toast(String.valueOf(message), Toast.LENGTH_SHORT, Gravity.BOTTOM);
	}

	protected void toast(int number)
	{
		toast(String.valueOf(number), Toast.LENGTH_LONG, Gravity.BOTTOM);
	}

	protected void toast(double number)
	{
		toast(String.valueOf(number), Toast.LENGTH_LONG, Gravity.BOTTOM);
	}

	protected void toast(int number, int type)
	{
		toast(String.valueOf(number), type, Gravity.BOTTOM);
	}

	protected void toast(float number, int type)
	{
		toast(String.valueOf(number), type, Gravity.BOTTOM);
	}
    public String saveToInternalStorage(Bitmap bitmapImage){
        // The name is seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000.png"; two
        // saves in the same second share a name, and the later one replaces the earlier file.
        return saveToInternalStorage(bitmapImage,	Long.valueOf(System.currentTimeMillis() / 1000).toString() +".png");
    }

	public String saveToInternalStorage(Bitmap bitmapImage,String fileName){
		// The file goes in app-private storage. null is returned if writing failed.
		String path = getFilesDir().toString()+"/"+fileName;

		try {
			Log.d("photo path",path);
			FileOutputStream fos = new FileOutputStream(path);
			bitmapImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			// Callers must check for null before using the returned path.
			return null;
		}
		return path;
	}

    public void changeFont(final int resId, final int type, String font_val)
    {
        // The font asset path comes from the stored "font_name" preference.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", ""));
		switch (type)
		{
		case TEXT_VIEW:
				((TextView) findViewById(resId)).setTypeface(custom_font);
			break;
		case EDIT_TEXT:
				((EditText) findViewById(resId)).setTypeface(custom_font);

			break;
        	}
    }

    public final void EdittextchangeFont(String font_val, final int... ids){
        Typeface custom_font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", ""));
            for (int i = 0; i < ids.length; i++){
                ((TextInputEditText) findViewById(ids[i])).setTypeface(custom_font);
            }
    }
    public final void TextviewchangeFont2(String font_val, final int... ids){
            Typeface custom_font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", ""));
        for (int i = 0; i < ids.length; i++){
            ((TextView) findViewById(ids[i])).setTypeface(custom_font);
        }
    }
    public final void TextviewchangeFont3(String font_val, final int... ids){
            Typeface custom_font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", ""));
        for (int i = 0; i < ids.length; i++){
            ((TextView) findViewById(ids[i])).setTypeface(custom_font);
        }
    }
    public final void TextviewchangeFont4(String font_val, final int... ids){
            Typeface custom_font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", ""));
        for (int i = 0; i < ids.length; i++){
            ((TextView) findViewById(ids[i])).setTypeface(custom_font);
        }
    }
    public final void changeFontButton(String font_val, final int... ids){
            Typeface custom_font = Typeface.createFromAsset(getAssets(), pref.getString("font_name", ""));
        for (int i = 0; i < ids.length; i++){
            ((Button) findViewById(ids[i])).setTypeface(custom_font);
        }
    }
    /**
     * Color.parseColor throws IllegalArgumentException for an unrecognised string; a form such as
     * "#RRGGBB" is accepted.
     */
    public final void changelayoutcolor(String color, final int... ids){

            for (int i = 0; i < ids.length; i++){
                ((LinearLayout) findViewById(ids[i])).setBackgroundColor(Color.parseColor(color));

            }
    }
    public final void changetextviewcolor(String color, final int... ids){

        for (int i = 0; i < ids.length; i++) {
            ((TextView) findViewById(ids[i])).setBackgroundColor(Color.parseColor(color));
        }
    }
    public DisplayMetrics getdensity(){
        return getResources().getDisplayMetrics();
    }



    public void onDateSet() {
        Calendar currentDate = Calendar.getInstance();

        // Calendar.MONTH is zero-based, so "month" is stored one higher (January = 1) while "name"
        // keeps the zero-based value (January = 0).
        editor.putInt("year", currentDate.get(Calendar.YEAR));
        editor.putInt("month", currentDate.get(Calendar.MONTH)+1);
        editor.putInt("day", currentDate.get(Calendar.DAY_OF_MONTH));
        editor.putInt("name", currentDate.get(Calendar.MONTH));
        // commit writes synchronously and blocks until the preferences are saved.
        editor.commit();
    }

        /**
         * Has 550 slots, each 0 until assigned; any index outside 0 to 549 throws
         * ArrayIndexOutOfBoundsException.
         */
        int[] q_images = new int[550];

        public  ArrayList<Note> NotesDb() {

            ArrayList<Note> notes = new ArrayList<>();
            String catId = "";
            String language = pref.getString("Language", "en");

            // Any stored language other than exactly "en" selects the Urdu files.
            if (language.equals("en")) {

                // Category "1" (also the default) picks the brother file, "2" the sister file, and
                // any other value the student file.
                catId = pref.getString("cat_id", "1");

                int file_res_id = R.raw.note_brother_json;

                if (catId.equals("1")) {
                    file_res_id = R.raw.note_brother_json;
                } else if (catId.equals("2")) {
                    file_res_id = R.raw.note_sister_json_eng;
                } else {
                    file_res_id = R.raw.note_student_json_eng;
                }

                notes = getGsonNote(file_res_id);

            } else {

                catId = pref.getString("cat_id", "1");

                int file_res_id = R.raw.note_broter_json_urdu;

                if (catId.equals("1")) {
                    file_res_id = R.raw.note_broter_json_urdu;
                } else if (catId.equals("2")) {
                    file_res_id = R.raw.note_sister_json_urdu;
                } else {
                    file_res_id = R.raw.note_student_json_urdu;
                }

                notes = getGsonNote(file_res_id);
            }

            return  notes;
        }

        ArrayList<Note> getGsonNote(int resourceID) {

            InputStream inputStream = getResources().openRawResource(resourceID);

            ArrayList<Note> notes = new ArrayList<Note>();
            try {
                // Sizes the buffer from available() and reads it in one call, so the whole raw
                // resource is expected to arrive in that one read.
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                inputStream.close();

                String json_string = new String(bytes, "UTF-8");

                JSONArray noteArray = new JSONArray(json_string);
                int count = noteArray.length();


                for (int i = 0; i < count; i++) {
                    JSONObject noteJson = noteArray.getJSONObject(i);



                    // Each array element must be a JSON object; a JSONException stops the loop,
                    // and the notes added so far are returned.
                    notes.add(new Note(noteJson));

                }

            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Returns an empty list when reading fails before any note is parsed.
            return notes;
        }
    public void setInternet_popup() {

    }
    /**
     * Adds 12 to values of zero or below: 0 becomes 12, -1 becomes 11, and positive values pass
     * through unchanged.
     */
    int getIndex(int index)
    {
        if (index <= 0)
            index += 12;
        return index;
    }
}
