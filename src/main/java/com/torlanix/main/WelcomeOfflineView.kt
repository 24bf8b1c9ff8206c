package com.torlanix.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.listeners.SwitchClickListener
import com.torlanix.R

/**
 * The offline page body: an image, a "not connected" message with a hint, a reconnect button and
 * a member barcode button. The activity fills in the texts for a data error.
 */
class WelcomeOfflineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated content; the offline dialog's OK button hides it.
     */
    @JvmField
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.welcome_offline_content, this, false)

    /** What the reconnect button runs; the welcome page sets it. */
    var onClickCallback: Function0<*>? = null

    init {
        addView(contentView)
        contentView.findViewById<View>(R.id.offline_reconnect).setOnClickListener(SwitchClickListener(this, 1))
    }

    fun setOnClickMemberBarCodeListener(listener: OnClickListener?) {
        contentView.findViewById<View>(R.id.offline_member_barcode).setOnClickListener(listener)
    }
}
