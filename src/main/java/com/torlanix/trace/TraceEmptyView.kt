package com.torlanix.trace

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.torlanix.R

/** The trace list's empty view: "No favourites yet", hidden by [hide]. */
class TraceEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        gravity = Gravity.CENTER
        if (text.isNullOrEmpty()) setText(R.string.trace_empty)
    }

    fun hide() {
        visibility = GONE
    }
}
