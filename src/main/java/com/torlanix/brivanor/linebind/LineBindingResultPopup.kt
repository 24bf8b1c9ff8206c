/*
 * Shows a result popup. Its title, subtitle, confirm text and whether a second button appears all
 * come from fragment arguments read in onCreate. onCreateView inflates the layout that the lazy
 * view fields resolve against, then applies those values and wires the buttons. Each visible
 * button runs its callback and then dismisses, while the close icon gets its own listener built
 * around this fragment. Unlike the other popups, it exposes no dismiss listener.
 */
package com.torlanix.brivanor.linebind

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsTracker
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import theme.StyleRes

class LineBindingResultPopup : DialogFragment() {

    private lateinit var rootView: View

    private var showNegativeButton: Boolean = false
    private var title: String = ""
    private var subtitle: String = ""
    private var positiveText: String = ""

    private val positiveButton by lazy { rootView.findViewById<TextView>(IdRes2.dialog_positive_btn) }
    private val negativeButton by lazy { rootView.findViewById<TextView>(IdRes2.dialog_negative_btn) }

    private val closeIcon by lazy { rootView.findViewById<TextView>(IdRes2.icon_close) }

    private val titleView by lazy { rootView.findViewById<TextView>(IdRes2.txt_title) }
    private val subtitleView by lazy { rootView.findViewById<TextView>(IdRes2.txt_subtitle) }

    var onPositiveClick: (() -> Unit)? = null
    var onNegativeClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments give no negative button and empty texts. An empty positive text leaves
        // the confirm button blank, because it is assigned unconditionally.
        showNegativeButton = arguments
            ?.getBoolean("com.torlanix.show.negative.btn") ?: false
        title = arguments
            ?.getString("com.torlanix.title.text") ?: ""
        subtitle = arguments
            ?.getString("com.torlanix.subtitle.text") ?: ""
        positiveText = arguments
            ?.getString("com.torlanix.show.positive.btn.text") ?: ""

        setStyle(STYLE_NO_FRAME, StyleRes.CustomDialogFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(LayoutRes.dialog_line_binding_result, container, false)

        AnalyticsTracker.getInstance().trackButton(positiveButton)

        positiveButton.text = positiveText
        positiveButton.setOnClickListener {
            onPositiveClick?.invoke()
            dismissAllowingStateLoss()
        }

        // Tracking and the click listener are attached only when the second button is shown.
        // Otherwise the button is GONE and takes no space.
        if (showNegativeButton) {
            AnalyticsTracker.getInstance().trackButtonAlt(negativeButton)
            negativeButton.visibility = View.VISIBLE
            negativeButton.setOnClickListener {
                onNegativeClick?.invoke()
                dismissAllowingStateLoss()
            }
        } else {
            negativeButton.visibility = View.GONE
        }

        closeIcon.setOnClickListener(app.clicklisteners.DialogDismissClickListener(this, 0))

        // A blank title, meaning empty or whitespace only, hides the view as INVISIBLE, so it
        // still reserves its space. The subtitle is set even when empty.
        if (title.isBlank()) {
            titleView.visibility = View.INVISIBLE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
        subtitleView.text = subtitle
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The width is 80% of the screen, the same as the entry popup, and the height wraps the
        // content.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.setLayout(width, height)
    }
}
