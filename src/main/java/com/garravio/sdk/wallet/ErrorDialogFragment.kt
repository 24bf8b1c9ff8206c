/*
 * Displays an error dialog whose texts come from public fields and whose button takes theme colors
 * from the activity-scoped view model. onCreate applies the style and restores the texts,
 * onSaveInstanceState writes them back under the same keys, and onCreateView inflates the layout,
 * shows or hides each text view and wires the button to notify dialogFactory and then dismiss.
 * onStart sizes the window once the dialog exists.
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
import androidx.fragment.app.activityViewModels
import app.wallet.ui.DialogFactory
import app.wallet.ui.LayoutIds
import app.wallet.ui.StyleIds
import app.wallet.ui.ViewIds

/**
 * Shows a non-cancelable error with optional title, description and button label; set these fields
 * before the view is created. The texts survive recreation; the click callback does not.
 */
class ErrorDialogFragment : DialogFragment() {

    /**
     * Scoped to the host activity, so the theme observed below is the one the activity's other
     * screens share.
     */
    private val viewModel: EnterUiState by activityViewModels()
    /**
     * Assigned in onCreateView; the lazy views below resolve from it and must not be read before
     * inflation.
     */
    private lateinit var rootView: View

    var titleText: String? = null
    var descriptionText: String? = null
    var buttonText: String? = null
    private val titleView: TextView by lazy { rootView.findViewById(ViewIds.title_text) }
    private val descriptionView: TextView by lazy { rootView.findViewById(ViewIds.description) }
    private val buttonView: TextView by lazy { rootView.findViewById(ViewIds.dialog_positive_btn) }
    /**
     * Notified on button click before dismissal; while null the click only dismisses.
     */
    var dialogFactory: DialogFactory? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the frameless custom style to
        // apply.
        setStyle(STYLE_NO_FRAME, StyleIds.CustomDialogFragment)
        isCancelable = false
        // The bundle is null on first creation, so texts set by the caller stay; on recreation
        // they are replaced from the saved keys.
        savedInstanceState?.let {
            titleText = it.getString("titleText")
            descriptionText = it.getString("descriptionText")
            buttonText = it.getString("buttonText")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys must match those read in onCreate, or restored texts come back null and their views
        // get hidden.
        outState.putString("titleText", titleText)
        outState.putString("descriptionText", descriptionText)
        outState.putString("buttonText", buttonText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        rootView = inflater.inflate(LayoutIds.dialog_error, container, false)
        // Tint the positive button with the theme colors once they are available
        viewModel.theme.observe(viewLifecycleOwner) {
            if (it != null) {
                // Color.parseColor throws IllegalArgumentException on a color string it cannot
                // parse.
                DrawableCompat.setTint(buttonView.background, Color.parseColor(it.button.backgroundColor))
                buttonView.setTextColor(Color.parseColor(it.button.textColor))
            }
        }
        // A null text hides its view with GONE so it takes no space; an empty string still shows
        // it.
        if (titleText == null) {
            titleView.visibility = View.GONE
        } else {
            titleView.visibility = View.VISIBLE
            titleView.text = titleText
        }
        if (descriptionText == null) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = descriptionText
        }
        // With no buttonText the label from the layout stays.
        if (buttonText != null) {
            buttonView.text = buttonText
        }
        buttonView.setOnClickListener {
            dialogFactory?.onDialogClicked()
            this.dismiss()
        }
        return rootView
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = resources.displayMetrics
        // The dialog spans 80% of the screen width
        val width = (displayMetrics.widthPixels * 0.8).toInt()
        // dialog is null when the fragment is not shown as a dialog; then no size is set.
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
