/*
 * Shows a general non-cancelable popup whose title, message and button labels come from the
 * arguments that newInstance sets. Each of its two buttons appears only when its callback exists.
 * onViewCreated hides an empty title or message and keeps the layout's own label when a button
 * text is empty. It decides each button's visibility from the callbacks present at that moment.
 * Clicks run the callback and never dismiss, so closing the popup is left to the callback or the
 * caller.
 */
package com.torlanix.brivanor.v3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import databinding.NormalCustomPopupBinding
import res.DrawableRes
import app.callbacks.LayoutRes
import tracking.AnalyticsTracker

class NormalCustomPopup : DialogFragment() {
    var onPrimaryAction: (() -> Unit)? = null

    var onSecondaryAction: (() -> Unit)? = null

    private lateinit var binding: NormalCustomPopupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            LayoutRes.member_zone_normal_custom_popup,
            container,
            false
        )
        binding = NormalCustomPopupBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialogWidth = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        dialog?.window?.also {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(DrawableRes.bg_member_zone_normal_dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        isCancelable = false

        val title = arguments?.getString(ARG_TITLE, "") ?: ""
        // Empty text, which is the default, hides the view; for example, newInstance(message =
        // "Saved") shows only the message above the buttons.
        if (title.isEmpty()) {
            binding.title.isVisible = false
        } else {
            binding.title.isVisible = true
            binding.title.text = title
        }

        val message = arguments?.getString(ARG_MESSAGE, "") ?: ""
        if (message.isEmpty()) {
            binding.message.isVisible = false
        } else {
            binding.message.isVisible = true
            binding.message.text = message
        }

        val negativeBtnText = arguments?.getString(ARG_NEGATIVE_BTN_TEXT, "") ?: ""
        // An empty label leaves the button with the text the layout defines.
        if (negativeBtnText.isNotEmpty()) {
            binding.negativeBtn.text = negativeBtnText
        }

        val positiveBtnText = arguments?.getString(ARG_POSITIVE_BTN_TEXT, "") ?: ""
        if (positiveBtnText.isNotEmpty()) {
            binding.positiveBtn.text = positiveBtnText
        }

        AnalyticsTracker.getInstance().also {
            it.trackNegativeClick(binding.negativeBtn)
            it.trackPositiveClick(binding.positiveBtn)
        }
        // also returns the callback, so the trailing lambda runs only when onSecondaryAction is
        // null and hides the button; a callback assigned after this point gets neither a visible
        // button nor a listener.
        onSecondaryAction?.also { action ->
            binding.negativeBtn.isVisible = true
            binding.negativeBtn.setOnClickListener {
                action.invoke()
            }
        } ?: { binding.negativeBtn.isGone = true }()
        onPrimaryAction?.also { action ->
            binding.positiveBtn.isVisible = true
            binding.positiveBtn.setOnClickListener {
                action.invoke()
            }
        } ?: { binding.positiveBtn.isGone = true }()
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
        private const val ARG_NEGATIVE_BTN_TEXT = "negative_btn_text"
        private const val ARG_POSITIVE_BTN_TEXT = "positive_btn_text"

        /**
         * Every key is written even when it is empty, so for popups built here onViewCreated
         * always finds a string, and the empty checks decide visibility and labels.
         */
        fun newInstance(
            title: String = "",
            message: String = "",
            negativeBtnText: String = "",
            positiveBtnText: String = ""
        ): NormalCustomPopup = NormalCustomPopup().also {
            it.arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_MESSAGE, message)
                putString(ARG_NEGATIVE_BTN_TEXT, negativeBtnText)
                putString(ARG_POSITIVE_BTN_TEXT, positiveBtnText)
            }
        }
    }
}
