// Stand-in for the fastaccess datetimepicker's TimePickerFragmentDialog: an androidx
// DialogFragment holding the platform TimePickerDialog (now as the starting time, the device's
// 12/24-hour setting), that hands the picked time to the hosting activity when it implements
// TimePickerCallback.
package com.fastaccess.datetimepicker;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.fastaccess.datetimepicker.callback.TimePickerCallback;

import java.util.Calendar;

public class TimePickerFragmentDialog extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

    public static TimePickerFragmentDialog newInstance() {
        return new TimePickerFragmentDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        return new TimePickerDialog(requireContext(), this, now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE), DateFormat.is24HourFormat(requireContext()));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hourOfDay);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long timeOnly = (hourOfDay * 60L + minute) * 60_000L;
        if (getActivity() instanceof TimePickerCallback) {
            ((TimePickerCallback) getActivity()).onTimeSet(c.getTimeInMillis(), timeOnly);
        }
    }
}
