package com.telnero.madaniinamat.Adapter;

import android.content.Context;

import java.util.List;

/**
 * Profile's user-type list (brothers, sisters, students): the plain-string rows of
 * Spinner_textAdapter.
 */
public class spinner3 extends Spinner_textAdapter {

    public spinner3(Context context, List<String> type) {
        super(context, type);
    }
}
