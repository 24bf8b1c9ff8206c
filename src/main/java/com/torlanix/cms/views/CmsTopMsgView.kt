package com.torlanix.cms.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.torlanix.data.model.cms.model.TopMessageData
import sp.ActivityUtils

/**
 * The message bar above the main page's modules: the shop's message in its colours; a tap opens the
 * message's link when it has one.
 */
class CmsTopMsgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        setPadding(padding, padding, padding, padding)
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
    }

    /** Shows [data]'s message; colours the server sends in a form Android can't read are left as they are. */
    fun setup(data: TopMessageData) {
        text = data.message
        parseColor(data.backgroundColor)?.let { setBackgroundColor(it) }
        parseColor(data.textColor)?.let { setTextColor(it) }
        val link = data.linkUrl
        if (link.isNullOrEmpty()) {
            setOnClickListener(null)
            isClickable = false
        } else {
            setOnClickListener { ActivityUtils.openUrl(context, link, false) }
        }
    }

    private fun parseColor(color: String?): Int? = try {
        color?.let { Color.parseColor(it) }
    } catch (e: IllegalArgumentException) {
        null
    }
}
