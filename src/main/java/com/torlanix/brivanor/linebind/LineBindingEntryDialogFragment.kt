/*
 * Shows an entry popup. onCreateView inflates its layout, and the lazy view fields look themselves
 * up from that root, so they may only be used once rootView is assigned. onCreate reads two
 * options from the fragment arguments, a coupon flag and a title suffix. When the flag is set,
 * onCreateView swaps the image, builds a two-colour title, shows the hint and restyles the confirm
 * button. Callers assign the callback fields; each button runs its callback and then dismisses,
 * and onDismiss fires dismissListener after every dismissal.
 */
package com.torlanix.brivanor.linebind

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsTracker
import app.callbacks.AppContextHolder
import app.callbacks.DrawableRes2
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.callbacks.StringRes2
import com.google.android.exoplayer2.trackselection.DensityUtils
import app.res.ColorRes
import theme.StyleRes

class LineBindingEntryDialogFragment : DialogFragment() {

    companion object {
        /**
         * Pixel margins are computed once, when the companion is first used, by converting 10dp
         * and 16dp with the held application context.
         */
        val topMarginPx = DensityUtils.dpToPx(AppContextHolder.context, 10f)
        val sideMarginPx = DensityUtils.dpToPx(AppContextHolder.context, 16f)
    }

    private lateinit var rootView: View

    private val titleView by lazy { rootView.findViewById<TextView>(IdRes2.txt_title) }
    private val hintView by lazy { rootView.findViewById<TextView>(IdRes2.txt_hint) }
    private val positiveButton by lazy { rootView.findViewById<TextView>(IdRes2.dialog_positive_btn) }
    private val closeIcon by lazy { rootView.findViewById<TextView>(IdRes2.icon_close) }
    private val giftImage by lazy { rootView.findViewById<ImageView>(IdRes2.image_line_gift) }

    /**
     * When arguments are absent these stay false and empty, so onCreateView keeps the layout's own
     * image, title and button.
     */
    private var hasExistingCoupon: Boolean = false
    private var titleSuffix: String = ""

    var dismissListener: (() -> Unit)? = null
    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hasExistingCoupon = arguments?.getBoolean("com.torlanix.extra.exist.coupon") ?: false
        titleSuffix = arguments?.getString("com.torlanix.title.suffix.text") ?: ""

        setStyle(STYLE_NO_FRAME, StyleRes.CustomDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(
            LayoutRes.dialog_line_binding_entry,
            container,
            false
        )
        AnalyticsTracker.getInstance().trackButtonAlt(positiveButton)
        positiveButton.setOnClickListener {
            onPositiveClick?.invoke()
            // The callback runs before dismissal, so a tap gives onPositiveClick and then
            // dismissListener through onDismiss. The state-loss variant avoids the exception a
            // plain dismiss throws after the host has saved its state.
            dismissAllowingStateLoss()
        }
        closeIcon.setOnClickListener {
            onNegativeClick?.invoke()
            dismissAllowingStateLoss()
        }

        if (hasExistingCoupon) {
            giftImage.setImageResource(DrawableRes2.line_coupon)
            val prepended = requireContext().getString(
                StringRes2.brivanor_line_binding_entry_popup_title
            )
            // With a title of length 4 and the suffix "abc", merged has 8 characters and the span
            // below covers indices 4 to 8, which is the joining space plus the suffix. With an
            // empty suffix only the space is coloured.
            val merged = prepended + " " + titleSuffix
            // the suffix after the title is shown in red
            val mergedSpannable = SpannableString(merged)
            mergedSpannable.setSpan(
                ForegroundColorSpan(
                    requireContext().getColor(ColorRes.cms_color_regularRed)
                ),
                prepended.length,
                merged.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            titleView.text = mergedSpannable

            hintView.visibility = View.VISIBLE

            // In the coupon layout the button gets 16dp side margins and a 10dp top margin, with
            // no bottom margin. The params are written back so the view lays out again with them.
            val params =
                positiveButton?.layoutParams as? ViewGroup.MarginLayoutParams
            params?.setMargins(sideMarginPx, topMarginPx, sideMarginPx, 0)
            positiveButton?.layoutParams = params
            positiveButton.text =
                requireContext().getString(StringRes2.brivanor_line_binding_entry_popup_btn)
        }
        return rootView
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onStart() {
        super.onStart()
        // The window is sized in onStart, once the dialog window exists. Its width is 80% of the
        // screen width, so 864 px on a 1080 px wide screen, and its height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }

}
