/*
 * Shows a two-button message dialog that cannot be cancelled; callers set its texts as properties
 * before it is shown. onCreateView inflates the layout, hides an empty title or description,
 * recolors the buttons from the view model's theme, and wires both buttons to dismiss the dialog
 * and then run their callbacks. onCloseListener supplies the positive callback, showBackConfirm
 * hands the fragment to ConfirmDialog for display, and onStart sizes the window.
 */
package com.garravio.sdk.wallet

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.wallet.ui.LayoutIds
import app.wallet.ui.StyleIds
import app.wallet.ui.ViewIds
import dialog.ConfirmDialog

internal class MessageDialogFragment : DialogFragment() {
    /**
     * Set in onCreateView; the lazy view lookups below read it, so touching them before the view
     * is created throws.
     */
    lateinit var root: View
    var title: String? = null
    var description: String? = null
    var positiveText: String? = null
    var negativeText: String? = null
    /**
     * Activity-scoped, so the theme comes from the host activity's EnterUiState instance.
     */
    private val viewModel: EnterUiState by activityViewModels()
    private val titleView by lazy { root.findViewById<TextView>(ViewIds.title) }
    private val descriptionView by lazy { root.findViewById<TextView>(ViewIds.description) }
    private val positiveButton by lazy { root.findViewById<TextView>(ViewIds.dialog_positive_btn) }
    private val negativeButton by lazy { root.findViewById<TextView>(ViewIds.dialog_negative_btn) }
    /**
     * Runs after the positive button dismisses the dialog; while null, the button only dismisses.
     */
    private var lambda: (() -> Unit)? = null
    private var negativeListener: (() -> Unit)? = null

    fun showBackConfirm(activity: FragmentActivity) {
        ConfirmDialog.show(this, activity.supportFragmentManager, "wallet.back")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, StyleIds.CustomDialogFragment)
        // Back presses and outside touches do not close it, so only the two buttons dismiss it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        root = inflater.inflate(LayoutIds.dialog_left_right_btn, container, false)
        if (title.isNullOrEmpty()) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        }
        if (description.isNullOrEmpty()) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = description
        }
        // Each theme update recolors both buttons; Color.parseColor throws
        // IllegalArgumentException if a theme color string cannot be parsed.
        viewModel.theme.observe(viewLifecycleOwner) { theme ->
            if (theme != null) {
                val button = theme.button
                val color = Color.parseColor(button.color)
                DrawableCompat.setTint(positiveButton.background, color)
                positiveButton.setTextColor(Color.parseColor(button.textColor))
                negativeButton.setTextColor(color)
                DrawableCompat.setTint(negativeButton.background, color)
            }
        }
        // A null text keeps the label from the inflated layout.
        if (positiveText != null) {
            positiveButton.text = positiveText
        }
        positiveButton.setOnClickListener {
            dismiss()
            lambda?.invoke()
        }
        if (negativeText != null) {
            negativeButton.text = negativeText
        }
        negativeButton.setOnClickListener {
            dismiss()
            negativeListener?.invoke()
        }
        return root
    }

    override fun onStart() {
        super.onStart()
        // The dialog takes 80% of the screen width.
        val width = ((resources.displayMetrics.widthPixels * 0.8).toInt())
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun onCloseListener(listener: () -> Unit) {
        // Clearing positiveText keeps the layout's default label unless a text is set again before
        // the view is created.
        positiveText = null
        lambda = listener
    }

    companion object {
        fun setOnCloseListener(dialog: MessageDialogFragment, listener: () -> Unit) {
            dialog.onCloseListener(listener)
        }
    }
}
