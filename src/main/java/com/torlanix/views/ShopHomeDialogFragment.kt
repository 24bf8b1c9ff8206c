/*
 * Builds a one-button dialog from its argument Bundle. onCreateView inflates the layout, fills the
 * big title, title and sub-title from their keys, and shows the image only when an image key is
 * present. Clicking the button calls onBtnClickListener, if one is set, and then dismisses the
 * dialog. The listener lives only on this instance and is not stored in the arguments.
 */
package com.torlanix.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torlanix.R

/**
 * The shop-home coupon dialog (for app.callbacks.CyteRoDialogObserver): an image,
 * a big title, a title, a sub-title and one button, all from its arguments; the button runs
 * [onBtnClickListener] and closes the dialog.
 */
class ShopHomeDialogFragment : DialogFragment() {

    fun interface OnBtnClickListener {
        fun onPositiveClick()
    }

    var onBtnClickListener: OnBtnClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.shop_home_dialog, container, false)
        // With no arguments an empty Bundle is used, so every text lookup returns null and those
        // views show no text.
        val args = arguments ?: Bundle()
        view.findViewById<TextView>(R.id.shop_home_dialog_big_title).text = args.getString("ShopHomeDialogFragment.BigTittle")
        // Read as a CharSequence, so a styled title keeps its spans.
        view.findViewById<TextView>(R.id.shop_home_dialog_title).text = args.getCharSequence("ShopHomeDialogFragment.Tittle")
        view.findViewById<TextView>(R.id.shop_home_dialog_sub_title).text = args.getString("ShopHomeDialogFragment.SubTittle")
        val image = view.findViewById<ImageView>(R.id.shop_home_dialog_image)
        // The key check is needed because getInt returns 0 for a missing key.
        if (args.containsKey("ShopHomeDialogFragment.IMAGE")) {
            image.setImageResource(args.getInt("ShopHomeDialogFragment.IMAGE"))
        } else {
            image.visibility = View.GONE
        }
        view.findViewById<TextView>(R.id.shop_home_dialog_positive).apply {
            text = args.getString("ShopHomeDialogFragment.PositiveText")
            setOnClickListener {
                // The listener runs before the dialog closes.
                onBtnClickListener?.onPositiveClick()
                dismiss()
            }
        }
        return view
    }
}
