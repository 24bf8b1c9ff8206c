package com.torlanix.staffboard

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The staff board's filter panel: one choice per staff member of the listed works;
 * a choice shows only that member's works. [toggle] shows or hides it.
 */
class FilterPanel(context: Context, private val onPick: (String) -> Unit) : LinearLayout(context) {
    init {
        orientation = VERTICAL
        visibility = GONE
    }

    fun setStaff(names: List<String>) {
        removeAllViews()
        names.forEach { name ->
            addView(TextView(context).apply { text = name; setOnClickListener { onPick(name) } })
        }
    }

    fun toggle(anchor: Any?) {
        visibility = if (visibility == VISIBLE) GONE else VISIBLE
    }
}
