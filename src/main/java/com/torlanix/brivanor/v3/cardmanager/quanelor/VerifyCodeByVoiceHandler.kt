/*
 * Handles voice-verification states for the verify-code fragment. Success switches the fragment to
 * voice mode. OverVerifyCodeLimit updates the voice flag, disables the voice button, may show the
 * limit hint, and shows a dialog with VoiceVerifyCodePopupListener(0). It mirrors the SMS
 * over-limit handling, with the flag roles swapped. Any other state is ignored.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import androidx.core.view.isVisible

import com.torlanix.R.string as StringRes

import dialog.MessageUtils

import actions.VoiceVerifyCodePopupListener

class VerifyCodeByVoiceHandler(
    private val fragment: VerifyCodeFragment,
) : (VoiceResultHolder) -> Unit {
    override fun invoke(resultHolder: VoiceResultHolder) {
        val result = resultHolder.state
        when (result) {
            VerifyCodeResult.VoiceState.Success -> {
                // verifyMethod must be set before refreshVerifyMode so the refresh sees Voice;
                // later retries through RetryVerifyCodeAction then go to startVoiceVerify.
                fragment.verifyMethod = VerifyCodeFragment.VerifyMethod.Voice
                fragment.refreshVerifyMode()
            }

            VerifyCodeResult.VoiceState.OverVerifyCodeLimit -> {
                // Because this is cleared before the check below, the hint then depends only on
                // isSmsLimited.
                fragment.isVoiceLimited = false
                VerifyCodeFragment.disableButton(fragment.binding.verifyCodeByVoiceBtn)
                // The hint is shown once neither SMS nor voice verification is still offered
                if (!fragment.isSmsLimited && !fragment.isVoiceLimited) {
                    fragment.binding.verifyLimitHint.isVisible = true
                }
                MessageUtils.showDialog(
                    fragment.requireContext(),
                    fragment.requireContext().getString(StringRes.forget_member_card_verify_code_by_voice_limit_popup_title),
                    fragment.requireContext().getString(StringRes.forget_member_card_verify_code_by_voice_limit_popup_message),
                    VoiceVerifyCodePopupListener(0),
                )
            }

            else -> {}
        }
    }
}
