/*
 * Writes a picked date into the given text field as year and month only, dropping the day.
 */
package app.brivanor.listener

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText

class BirthdayDateSetListener(private val editText: EditText) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        // DatePicker months run 0 to 11, so a March pick (month 2) is written as 2020-3.
        editText.setText("$year-${month + 1}")
    }
}
