package com.torlanix.membercard

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import java.util.Calendar

/**
 * A date picker (the reset-password pop-up's birthday): hands the picked date to [listener]
 * (month 0-11); with "datepickerfragment.bundle.has.max" no date after today can be picked.
 */
class DatePickerFragment : DialogFragment() {
    var listener: DatePickerDialog.OnDateSetListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val now = Calendar.getInstance()
        val dialog = DatePickerDialog(requireContext(), { view, year, month, day ->
            listener?.onDateSet(view, year, month, day)
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH))
        if (arguments?.getBoolean(KEY_HAS_MAX, false) == true) {
            dialog.datePicker.maxDate = now.timeInMillis
        }
        return dialog
    }

    companion object {
        const val KEY_HAS_MAX = "datepickerfragment.bundle.has.max"
    }
}
