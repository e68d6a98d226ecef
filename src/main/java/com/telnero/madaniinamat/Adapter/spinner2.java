package com.telnero.madaniinamat.Adapter;

import android.content.Context;

import java.util.List;

/**
 * Profile's country spinner: the plain-string rows of Spinner_textAdapter.
 */
public class spinner2 extends Spinner_textAdapter {

    public spinner2(Context context, List<String> country) {
        super(context, country);
    }
}
