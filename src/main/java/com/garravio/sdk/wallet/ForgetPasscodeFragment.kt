/*
 * Resets a forgotten passcode through the shared verify flow. The verify view model's first lambda
 * asks the server to send an SMS code, and its second confirms the typed code, both with the
 * activity's token and user id. onCreate sets the arguments, flow data and colours before the
 * first send. A confirmed grant's token then goes to the passcode change page.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.wallet.ui.ForgetPasscodeFlowData
import app.wallet.ui.ForgetPasscodeViewModel
import app.wallet.ui.NavigationMode
import app.wallet.ui.StringIds
import app.wallet.ui.VerifyStateHolder
import app.wallet.ui.sendForgetVerificationsSuspend
import core.navigate

/**
 * Forgot passcode (a host on [VerifyFragment]): an SMS code goes to the user's phone
 * (sendForgetVerificationsSuspend); the right code's grant (confirm-verification) opens
 * [PasscodeChangeFragment] to set a new passcode without the old one.
 */
internal class ForgetPasscodeFragment : VerifyFragment<EmptyAnswer, GrantResponse>() {
    private val wallet by activityViewModels<EnterUiState>()
    private val flow by activityViewModels<ForgetPasscodeViewModel>()

    /**
     * The factory's lambdas read the activity-scoped wallet state each time they run, so every
     * send or confirm uses the current token and user.
     */
    override val verifyViewModel: VerifyStateHolder<EmptyAnswer, GrantResponse> by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VerifyStateHolder<EmptyAnswer, GrantResponse>(
                { requestWithAccessTokenBody { sendForgetVerificationsSuspend(wallet.repo, wallet.getToken(), wallet.getUser().userId, "SMS") }.asEmpty() },
                { code -> requestWithAccessTokenBody { wallet.repo.client.api().confirmVerification(wallet.getToken(), wallet.getUser().userId, VerificationRequest2(code)) } },
            ) as T
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The verify page's "param1": the phone the code goes to.
        arguments = (arguments ?: Bundle()).apply { putString("param1", wallet.getUser().phone) }
        flow.forgetPasscodeFlow = ForgetPasscodeFlowData(false, PasscodeDestination.Settings)
        verifyViewModel.colorConfig.value = wallet.theme.value?.color
        // Sends a code only on first creation, so a recreated page does not send another one.
        if (savedInstanceState == null) verifyViewModel.resend()
    }

    override fun resolveTitle(title: String): String = getString(StringIds.passcode_forget_title).format(title)

    override fun handleVerifyResult(verify: GrantResponse) {
        // The grant's token goes under "reset.grant". A response without a grant still opens the
        // page, with a null value.
        requireActivity().navigate(PasscodeChangeFragment(),
            Bundle().apply { putString("reset.grant", verify.grant?.token) }, NavigationMode.AddStack)
    }
}
