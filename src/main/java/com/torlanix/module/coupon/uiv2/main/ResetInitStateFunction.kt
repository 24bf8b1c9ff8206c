/*
 * Exposes WelvoNixViewModel.resetInitState as a no-argument callback for the screen callbacks.
 */
package com.torlanix.module.coupon.uiv2.main

import coupon.ui.WelvoNixViewModel

internal class ResetInitStateFunction(
    private val viewModel: WelvoNixViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.resetInitState()
    }
}
