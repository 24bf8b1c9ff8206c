/*
 * Runs one screen-specific action per click, picked by the integer actionType given at
 * construction and applied to target. Each branch casts target to the type it expects and then
 * calls into it: it opens the live chat activity, forwards a navigation click, shows a birthday
 * picker, resets a loyalty-point input, or runs a plain function.
 */
package app.listeners2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.config.AppConfig
import app.login.password.BirthdayDatePickedListener
import app.login.password.MonthYearPickedListener
import app.loyaltypoint.LoyaltyPointDetailDialog
import com.torlanix.membercard.DatePickerFragment
import com.torlanix.membercard.MonthYearPickerDialog
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup
import com.torlanix.web.LiveChatWebViewActivity

// actionType selects which screen's click handling runs for target
class ActionClickListener(val target: Any, val actionType: Int): View.OnClickListener {

    /**
     * Each cast throws ClassCastException when target is not the type its actionType expects, so
     * the two constructor values must be chosen to match.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                target as Context
                target.startActivity(Intent(target, LiveChatWebViewActivity::class.java))
            }
            1 -> {
                target as MemberCardManagerActivity
                target.onNavigationClick()
            }
            2 -> {
                target as ResetPasswordMultiFactorAuthPopup
                // The config flag decides between a month-and-year picker and a full date picker,
                // and each picker is given a listener built on the popup.
                if (AppConfig.isBirthdayMonthYearOnly()) {
                    val monthYearDialog = MonthYearPickerDialog.newInstance(0, 0)
                    monthYearDialog.listener = MonthYearPickedListener(target)
                    monthYearDialog.show(
                        target.requireActivity().supportFragmentManager,
                        "MonthYearPickerDialog"
                    )
                } else {
                    val datePickerFragment = DatePickerFragment()
                    // The arguments are set before show is called, because a fragment's arguments
                    // cannot be replaced once its state has been saved.
                    Bundle().let { bundle ->
                        bundle.putBoolean("datepickerfragment.bundle.has.max", true)
                        datePickerFragment.arguments = bundle
                    }
                    val datePickerListener = BirthdayDatePickedListener(target)
                    datePickerFragment.listener = datePickerListener
                    datePickerFragment.show(target.parentFragmentManager, "DatePickerFragment")
                }
            }
            3 -> {
                target as LoyaltyPointDetailDialog
                target.getInputEditText().setText("")
                // The field is emptied and focused before showSoftInput is called, because that
                // call acts on the view that currently has focus.
                target.getInputEditText().requestFocus()
                val inputMethodManager =
                    target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(
                    target.getInputEditText(),
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
            else -> {
                // Every actionType other than 0 to 3 treats target as a no-argument function, and
                // type erasure means this cast only checks for Function0.
                target as () -> Unit
                target.invoke()
            }
        }
    }
}
