/*
 * Shows a non-cancelable confirmation popup that reports how many member cards were bound
 * successfully and how many failed. Both counts are read as strings from the fragment arguments.
 * onCreateView inflates the layout and stores the binding, onStart sizes the dialog window, and
 * onViewCreated fills in the message and wires both buttons. Each button runs its optional
 * callback and then dismisses, so the callbacks can be assigned any time before a click.
 */
package com.torlanix.brivanor.v3.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torlanix.R.color as ColorRes
import databinding.BindForgottenCardSuccessBinding
import com.torlanix.R.drawable as DrawableRes
import com.torlanix.R.layout as LayoutRes
import com.torlanix.R.string as StringRes
import p5.SpanTextUtils
import tracking.AnalyticsTracker

class BindForgottenMemberCardSuccessPopup : DialogFragment() {
    /**
     * Runs when OK is clicked, just before the popup dismisses; if it is null, the button only
     * dismisses.
     */
    var onPrimaryAction: (() -> Unit)? = null

    var onSecondaryAction: (() -> Unit)? = null

    private lateinit var binding: BindForgottenCardSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            LayoutRes.bind_forgotten_member_card_success_popup,
            container,
            false
        )
        // binding is set here, before onViewCreated reads it; because it is lateinit, reading it
        // any earlier throws.
        binding = BindForgottenCardSuccessBinding.bind(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        // The width is 80% of the screen width, truncated to whole pixels, so 1080 px gives 864
        // px; the height wraps the content.
        val dialogWidth = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        dialog?.window?.also {
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(DrawableRes.bg_member_zone_normal_dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and touches outside no longer close the popup, so only the two buttons can
        // close it.
        isCancelable = false
        val messageTemplate = requireContext().getString(StringRes.forget_member_card_bind_forgotten_popup_message)
        // Success and fail counts are inserted into the template highlighted in red
        binding.message.text = SpanTextUtils.format(
            messageTemplate,
            SpannableStringBuilder().also {
                // A missing key, a null value or null arguments all show 0.
                SpanTextUtils.appendWithSpan(
                    it,
                    arguments?.getString(ARG_SUCCESS_COUNT, "0") ?: "0",
                    ForegroundColorSpan(requireContext().getColor(ColorRes.cms_color_regularRed))
                )
            },
            SpannableStringBuilder().also {
                SpanTextUtils.appendWithSpan(
                    it,
                    arguments?.getString(ARG_FAIL_COUNT, "0") ?: "0",
                    ForegroundColorSpan(requireContext().getColor(ColorRes.cms_color_regularRed))
                )
            }
        )
        AnalyticsTracker.getInstance().trackPositiveClick(binding.okBtn)
        binding.okBtn.setOnClickListener {
            onPrimaryAction?.invoke()
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            onSecondaryAction?.invoke()
            dismiss()
        }
    }

    companion object {
        private const val ARG_SUCCESS_COUNT = "arg_success_count"
        private const val ARG_FAIL_COUNT = "arg_fail_count"
    }
}
