package app.login.password

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup

/**
 * The month-year picker's choice (month 1-12, as MonthYearPickerClickListener hands it) goes
 * into the pop-up's birthday field as yyyy-MM; the submit adds the day.
 */
class MonthYearPickedListener(private val popup: ResetPasswordMultiFactorAuthPopup) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        with(ResetPasswordMultiFactorAuthPopup) {
            popup.binding.birthdayField.setText("$year-${month.formatTwoDigits()}")
        }
    }
}
