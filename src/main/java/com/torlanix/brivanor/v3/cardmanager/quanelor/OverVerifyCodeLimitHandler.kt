/*
 * Reacts to verification results for the verify-code fragment and handles only the over-limit
 * case, ignoring every other result. On that result it updates the fragment's SMS flag, disables
 * the resend button, may reveal the limit hint, and then shows a dialog.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.core.view.isVisible

import com.torlanix.R.string as StringRes

import dialog.MessageUtils

import popup.VerifyCodePopupListener

class OverVerifyCodeLimitHandler(
    private val fragment: VerifyCodeFragment,
) : (VerificationListener) -> Unit {

    override fun invoke(it: VerificationListener) {
        if (it.result == VerifyCodeResult.Limit.OverVerifyCodeLimit) {
            // This runs before the check below, so the hint then depends only on isVoiceLimited.
            // requireContext in the dialog call throws if the fragment is detached.
            fragment.isSmsLimited = false
            VerifyCodeFragment.disableButton(fragment.binding.resendVerifyCodeBtn)
            // The hint is shown once neither SMS nor voice verification is still offered
            if (!fragment.isSmsLimited && !fragment.isVoiceLimited) {
                fragment.binding.verifyLimitHint.isVisible = true
            }
            MessageUtils.showDialog(
                fragment.requireContext(),
                fragment.requireContext().getString(StringRes.forget_member_card_verify_code_limit_popup_title),
                fragment.requireContext().getString(StringRes.forget_member_card_verify_code_limit_popup_message),
                VerifyCodePopupListener(1),
            )
        }
    }
}
