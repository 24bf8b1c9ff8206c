/*
 * On the dialog button click, passes the pickers' current year and month to the dialog's
 * onDateSetListener, with a null view and the day fixed at 1; nothing happens when no listener is
 * set.
 */
package member.picker

import android.content.DialogInterface
import android.widget.NumberPicker
import com.torlanix.membercard.MonthYearPickerDialog

/**
 * 年月選擇
 * */
class MonthYearPickerClickListener(
        private val monthYearDialog: MonthYearPickerDialog,
        private val yearPicker: NumberPicker,
        private val monthPicker: NumberPicker
) : DialogInterface.OnClickListener{
    override fun onClick(di: DialogInterface, i: Int) {
        monthYearDialog.onDateSetListener?.onDateSet(null, yearPicker.value, monthPicker.value, 1)
    }
}
