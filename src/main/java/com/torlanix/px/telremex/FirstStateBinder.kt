/*
 * Passes the view model's current first state value to DrawableResources.handle each time it is
 * invoked.
 */
package com.torlanix.px.telremex

import resources.DrawableResources

internal class FirstStateBinder(
    private val fragment: PxTelreMexFragment
) : () -> Unit {
    override fun invoke() {
        DrawableResources.handle(fragment.viewModel.firstState.value)
    }
}
