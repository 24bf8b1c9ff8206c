package com.torlanix.event

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/** A member-setting date field: a text field that shows the picked date and opens the picker when tapped. */
class BrivaNorSettingDatePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val editText: EditText = EditText(context).apply {
        isFocusable = false
        isCursorVisible = false
    }

    init {
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The picked date (month 1-12) and whether the field is the birthday (member settings). */
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    var isBirthday: Boolean = false
}
