/*
 * Supplies the pages of a ViewPager walkthrough: each position inflates the same layout and fills
 * it with a fixed image and the text at that position in PAGE_TEXTS. The text comes from a
 * Resources object built once in the constructor for the "Language" preference of "My Pref"
 * (default "en"), so a later language change shows only in a newly created adapter.
 */
package com.telnero.madaniinamat.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.Utilities.LocaleHelper;

/**
 * Pages of the Instruction walkthrough: one picture and one text each, the text in the stored
 * "Language".
 */
public class Instruction_adatper extends PagerAdapter {

    /**
     * Page count and order come from this array: position 0 shows instruction_page_1, and getCount
     * returns its length, three.
     */
    private static final int[] PAGE_TEXTS = {R.string.instruction_page_1, R.string.instruction_page_2,
            R.string.instruction_page_3};

    private Context context;
    private Resources resources;

    public Instruction_adatper(Context context) {
        this.context = context;
        String language = context.getSharedPreferences("My Pref", Context.MODE_PRIVATE).getString("Language", "en");
        // Text is read from this localized copy rather than from context, so it follows the stored
        // language even when context's own locale differs.
        resources = LocaleHelper.setLocale(context.getApplicationContext(), language).getResources();
    }

    @Override
    public int getCount() {
        return PAGE_TEXTS.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity is the whole match.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = LayoutInflater.from(context).inflate(R.layout.instruction_page, container, false);
        ((ImageView) page.findViewById(R.id.instruction_image)).setImageResource(R.mipmap.tutorial_icon);
        ((TextView) page.findViewById(R.id.instruction_text)).setText(resources.getString(PAGE_TEXTS[position]));
        // The page must be added to the container here; destroyItem removes the same view object.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
