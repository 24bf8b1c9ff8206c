/*
 * Shows a non-cancelable popup with a title and message taken from the arguments, an OK button and
 * an optional extra action button. The action button is shown only if onPrimaryAction is set when
 * onViewCreated runs. Its clicks are handled by a DismissClickListener built with this popup and
 * 2. The window takes 80% of the screen width and wraps its height.
 */
package com.torlanix.brivanor.v3.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import databinding.MemberCardOperationSuccessBinding
import res.DrawableRes
import app.callbacks.LayoutRes
import tracking.AnalyticsTracker

class MemberCardOperationSuccessPopup : DialogFragment() {
    var onPrimaryAction: (() -> Unit)? = null

    var onSecondaryAction: (() -> Unit)? = null

    private lateinit var binding: MemberCardOperationSuccessBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(
            LayoutRes.member_card_operation_success_dialog,
            container,
            false
        )
        binding = MemberCardOperationSuccessBinding.bind(view)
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
        // If the arguments or the keys are absent, the text is left empty instead of failing.
        binding.title.text = arguments?.getString(ARG_TITLE, "") ?: ""
        binding.message.text = arguments?.getString(ARG_MESSAGE, "") ?: ""
        AnalyticsTracker.getInstance().trackPositiveClick(binding.okBtn)
        binding.okBtn.setOnClickListener {
            // invoke returns Unit, so dismiss runs only when onSecondaryAction is null; when a
            // callback is set, the popup stays open unless that callback closes it.
            onSecondaryAction?.invoke() ?: dismiss()
        }

        onPrimaryAction?.also { action ->
            binding.actionBtn.isVisible = true
            binding.actionBtn.setOnClickListener(app.ui.dialog2.DismissClickListener(this@MemberCardOperationSuccessPopup, 2))
        } ?: { binding.actionBtn.isGone = true }()
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_MESSAGE = "arg_message"
    }

    /** The action button's callback under the name DismissClickListener's branch 2 reads. */
    val onButtonClick: (() -> Unit)? get() = onPrimaryAction
}
