/*
 * Plain AppCompat screen that inflates the mehboobeattar layout and keeps a reference to its text
 * view without setting anything on it.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.telnero.madaniinamat.R;

public class Mehboob_e_Attar extends AppCompatActivity {
    TextView text;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mehboobeattar);
        text=(TextView)findViewById(R.id.text);
    }
}
