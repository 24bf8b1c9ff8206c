/*
 * Retries verification over the fragment's current verifyMethod: SMS asks the presenter to resend,
 * and Voice calls startVoiceVerify.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

class RetryVerifyCodeAction(
    val fragment: VerifyCodeFragment,
) : () -> Unit {
    override fun invoke() {
        when (fragment.verifyMethod) {
            VerifyCodeFragment.VerifyMethod.SMS -> fragment.verifyCodePresenter.requestResend()
            VerifyCodeFragment.VerifyMethod.Voice -> fragment.startVoiceVerify()
        }
    }
}
