/*
 * Frameless dialog that fills a shared result layout with fixed success title, message and confirm
 * text, and hides the negative button. Both the confirm button and the close icon dismiss it.
 * dismissListener runs from onDismiss, so it fires however the dialog closes.
 */
package com.torlanix.brivanor.linebind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.callbacks.StringRes2
import theme.StyleRes

/**
 * The LINE binding's success pop-up when the joining coupon came with it (shown by
 * LineBindingResultHandler): title, message and an OK that closes it.
 */
class LineBindingSuccessPopup : DialogFragment() {

    /** Runs when the pop-up closes (the zone reloads). */
    var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here in onCreate, before the dialog is created.
        setStyle(STYLE_NO_FRAME, StyleRes.CustomDialogFragment)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(LayoutRes.dialog_line_binding_result, container, false)
        root.findViewById<TextView>(IdRes2.txt_title).text = getString(StringRes2.brivanor_line_binding_success_title)
        root.findViewById<TextView>(IdRes2.txt_subtitle).text = getString(StringRes2.brivanor_line_binding_success_popup_msg)
        val ok = root.findViewById<TextView>(IdRes2.dialog_positive_btn)
        ok.text = getString(StringRes2.brivanor_line_binding_confirm_btn)
        // dismissAllowingStateLoss does not throw when the host state is already saved.
        ok.setOnClickListener { dismissAllowingStateLoss() }
        root.findViewById<View>(IdRes2.dialog_negative_btn).visibility = View.GONE
        // The close icon closes the dialog the same way the confirm button does.
        root.findViewById<View>(IdRes2.icon_close).setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        // The listener runs after the base class has handled the dismissal.
        dismissListener?.invoke()
    }
}
