// Stand-in for the fastaccess datetimepicker's TimePickerCallback: told the time picked in a
// TimePickerFragmentDialog.
package com.fastaccess.datetimepicker.callback;

public interface TimePickerCallback {
    /**
     * dateWithTime: today at the picked hour and minute (seconds 0), in epoch milliseconds, so
     * new Date(dateWithTime) reads back the picked hour and minute in the device time zone;
     * timeOnly: the picked time of day as milliseconds after midnight.
     */
    void onTimeSet(long dateWithTime, long timeOnly);
}
