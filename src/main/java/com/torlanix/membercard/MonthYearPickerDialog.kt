/*
 * Builds an AlertDialog holding a year picker and a month picker. Their start values come from the
 * arguments and fall back to today. OK passes the dialog and both pickers to
 * MonthYearPickerClickListener.
 */
package com.torlanix.membercard

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.callbacks.StringRes2
import member.picker.MonthYearPickerClickListener
import java.util.Calendar

/** A year-and-month picker: OK hands the year, month (1-12) and day 1 to [onDateSetListener]. */
class MonthYearPickerDialog : DialogFragment() {
    /**
     * The listener is also reachable as listener below; both names share this one field.
     */
    var onDateSetListener: DatePickerDialog.OnDateSetListener? = null

    /** [onDateSetListener] under the name the reset-password pop-up's birthday (ActionClickListener) sets. */
    var listener: DatePickerDialog.OnDateSetListener?
        get() = onDateSetListener
        set(value) { onDateSetListener = value }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        // A missing key reads as 0, so an absent or out-of-range month falls back to today's,
        // shifted from Calendar's 0-11 to 1-12: in March that gives 3.
        val month = requireArguments().getInt("month").takeIf { it in 1..12 } ?: (now.get(Calendar.MONTH) + 1)
        // A year of 0 or less becomes the current year.
        val year = requireArguments().getInt("year").takeIf { it > 0 } ?: now.get(Calendar.YEAR)
        val yearPicker = NumberPicker(requireContext()).apply { minValue = 1900; maxValue = now.get(Calendar.YEAR); value = year }
        val monthPicker = NumberPicker(requireContext()).apply { minValue = 1; maxValue = 12; value = month }
        val layout = LinearLayout(requireContext()).apply { addView(yearPicker); addView(monthPicker) }
        return AlertDialog.Builder(requireContext())
            .setView(layout)
            .setPositiveButton(StringRes2.ok, MonthYearPickerClickListener(this, yearPicker, monthPicker))
            .setNegativeButton(StringRes2.cancel, member.picker.ActionClickListener(this, 0))
            .create()
    }

    companion object {
        /**
         * Create the dialog through this: onCreateDialog calls requireArguments(), which throws
         * when no arguments were set.
         */
        @JvmStatic
        fun newInstance(month: Int, year: Int) = MonthYearPickerDialog().apply {
            arguments = Bundle().apply { putInt("month", month); putInt("year", year) }
        }
    }
}
