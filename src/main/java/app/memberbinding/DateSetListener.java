/*
 * Date picker callback that writes only the chosen year and month into the picker's edit text.
 */
package app.memberbinding;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.torlanix.event.BrivaNorSettingDatePicker;

/**
 * Writes the picked year and month into the picker's text field.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final BrivaNorSettingDatePicker picker;

    public DateSetListener(BrivaNorSettingDatePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePickerDialog months are zero-based, hence the +1. Month index 2 is written as "-3"
        // with no zero padding.
        picker.getEditText().setText(year + "-" + (month + 1));
    }
}
