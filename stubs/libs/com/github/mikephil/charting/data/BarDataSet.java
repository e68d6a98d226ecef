// Stand-in for MPAndroidChart's BarDataSet: the bars of one series with its label, bar colour,
// the share of each slot left empty between bars, and whether values are written on the bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private float barSpacePercent = 15f;
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Percent (0..100) of each bar's slot width that is left as space. */
    public void setBarSpacePercent(float percent) {
        this.barSpacePercent = Math.max(0f, Math.min(100f, percent));
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public List<BarEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public float getBarSpacePercent() {
        return barSpacePercent;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public float getYMax() {
        float max = 0f;
        for (BarEntry e : entries) max = Math.max(max, e.getVal());
        return max;
    }
}
