package app.login.password

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup

/** The date picker's date (month 0-11) goes into the pop-up's birthday field as yyyy-MM-dd. */
class BirthdayDatePickedListener(private val popup: ResetPasswordMultiFactorAuthPopup) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        with(ResetPasswordMultiFactorAuthPopup) {
            popup.binding.birthdayField.setText("$year-${(month + 1).formatTwoDigits()}-${dayOfMonth.formatTwoDigits()}")
        }
    }
}
