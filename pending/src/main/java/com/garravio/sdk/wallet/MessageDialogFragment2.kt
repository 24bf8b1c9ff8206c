/*
 * Shows a frameless dialog that cannot be cancelled, with an optional title, an optional
 * description and two buttons, all filled from public properties that must be set before the view
 * is created. onCreateView inflates the layout, hides empty text, tints the positive button from
 * the activity-scoped theme config each time it emits, and gives both buttons click listeners
 * built with this fragment. onStart then sizes the window to 80% of the screen width.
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
import clicks.PositiveClickListener
import handlers.NegativeClickListener
import app.wallet.ui.LayoutIds
import app.wallet.ui.SelectStoredValueLambda
import app.wallet.ui.SetFlagTrueLambda
import walletui.StyleIds
import app.wallet.ui.ViewIds

internal class MessageDialogFragment2 : DialogFragment() {

    /**
     * Assigned at the start of onCreateView; the lazy view lookups below read it, so touching them
     * earlier throws because this lateinit is still unset.
     */
    private lateinit var rootView: View

    /**
     * Scoped to the host activity, so the theme config is shared with other screens of that
     * activity.
     */
    val viewModel: EnterUiState by activityViewModels()

    /**
     * Each lookup runs on first access and is then cached for the life of this fragment instance.
     */
    private val titleView: TextView by lazy { rootView.findViewById(ViewIds.title) }
    private val descriptionView: TextView by lazy { rootView.findViewById(ViewIds.description) }
    private val positiveButton: TextView by lazy { rootView.findViewById(ViewIds.dialog_positive_btn) }
    private val negativeButton: TextView by lazy { rootView.findViewById(ViewIds.dialog_negative_btn) }

    /**
     * Read only in onCreateView: set these before the view is built, since later changes are not
     * shown. Null or empty text hides the matching view.
     */
    var title: String? = null
    var description: String? = null

    var positiveText: String? = null
    var negativeText: String? = null
    var positiveCallback: SetFlagTrueLambda? = null
    var negativeCallback: SelectStoredValueLambda? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the look comes from the custom style
        // and the layout.
        setStyle(STYLE_NO_FRAME, StyleIds.CustomDialogFragment)
        // Back presses and outside touches do not dismiss the dialog, so it stays until it is
        // dismissed in code.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        rootView = inflater.inflate(LayoutIds.dialog_up_down, container, false)
        // Set title
        if (!title.isNullOrEmpty()) {
            titleView.visibility = View.VISIBLE
            titleView.text = title
        } else {
            titleView.visibility = View.GONE
        }

        // Set description
        if (!description.isNullOrEmpty()) {
            descriptionView.visibility = View.VISIBLE
            descriptionView.text = description
        } else {
            descriptionView.visibility = View.GONE
        }

        // Observe theme config to apply colors
        viewModel.themeConfig.observe(viewLifecycleOwner) { config ->
            config?.let {
                // A null config skips tinting. Color.parseColor throws IllegalArgumentException on
                // a string it cannot parse; "#FF0000" works, "red1" does not.
                val bgColor = Color.parseColor(it.buttonColors.background)
                DrawableCompat.setTint(positiveButton.background, bgColor)
                positiveButton.setTextColor(Color.parseColor(it.buttonColors.text))
            }
        }

        // Set button texts
        positiveText?.let { positiveButton.text = it }
        positiveButton.setOnClickListener(PositiveClickListener(this, 3))

        // A null text keeps the label from the layout; the button stays visible either way.
        negativeText?.let { negativeButton.text = it }
        negativeButton.setOnClickListener(NegativeClickListener(this, 1))

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // A null dialog or window makes this a no-op. On a screen 1080 px wide the width becomes
        // 864 px; toInt truncates any fraction.
        dialog?.window?.setLayout(
            (resources.displayMetrics.widthPixels * 0.8).toInt(), // 80%
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }
}
