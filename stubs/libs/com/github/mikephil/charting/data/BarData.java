// Stand-in for MPAndroidChart's BarData: the x labels (one slot each) and the data set drawn on them.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarData {
    private final List<String> xVals;
    private final BarDataSet dataSet;

    public BarData(List<String> xVals, BarDataSet dataSet) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSet = dataSet;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }

    /** Number of slots: enough for every label and every entry's x index. */
    public int getXValCount() {
        int n = xVals.size();
        if (dataSet != null) {
            for (BarEntry e : dataSet.getEntries()) n = Math.max(n, e.getXIndex() + 1);
        }
        return n;
    }
}
