/*
 * Passes the view model's current second state value to DrawableResources.handle each time it is
 * invoked.
 */
package com.torlanix.px.telremex

import resources.DrawableResources

internal class SecondStateBinder(
    private val fragment: PxTelreMexFragment
) : () -> Unit {
    override fun invoke() {
        DrawableResources.handle(fragment.viewModel.secondState.value)
    }
}
