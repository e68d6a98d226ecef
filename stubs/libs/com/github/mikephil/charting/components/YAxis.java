// Stand-in for MPAndroidChart's YAxis: a value axis of a BarChart that labels its steps through
// the ValueFormatter set on it (plain number text when none is set).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.ValueFormatter;

public class YAxis {
    private ValueFormatter formatter;

    public void setValueFormatter(ValueFormatter formatter) {
        this.formatter = formatter;
    }

    /** The text the chart draws for an axis step. */
    public String getFormattedLabel(float value) {
        if (formatter != null) return formatter.getFormattedValue(value);
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
