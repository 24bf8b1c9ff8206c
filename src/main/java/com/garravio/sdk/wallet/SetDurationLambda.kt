/*
 * Updates the no-SMS section's resend countdown from a duration, copying the current or initial
 * section state.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse
import app.wallet.ui.NoReceiveSmsViewModel

internal class SetDurationLambda(
    private val viewModel: NoReceiveSmsHost<ApiResponse, ApiResponse>
) : Function1<Long, Unit> {
    override fun invoke(duration: Long) {
        val sectionViewModel = this.viewModel.sectionViewModel()
        val sectionState = sectionViewModel.sectionState
        // Falls back to the initial state when nothing has been posted yet
        val current = (sectionState.value ?: sectionViewModel.initialSectionState)!!
        // NoReceiveSmsViewModel.remainingTime computes the countdown; copy keeps every other state
        // field.
        sectionState.value = current.copy(resendCountdown = NoReceiveSmsViewModel.remainingTime(duration))
    }
}
