/*
 * A screen that runs only the base setup and shows the setting layout, adding no behavior of its
 * own.
 */
package com.telnero.madaniinamat.UI.ACTIVITY;

import com.telnero.madaniinamat.R;
import com.telnero.madaniinamat.base.MadaniInamat;

public class CreateJSON extends MadaniInamat {
    @Override
    public void init() {
        super.init();
    }

    @Override
    public int getLayout(int layout_id) {
        return R.layout.setting;
    }
}
