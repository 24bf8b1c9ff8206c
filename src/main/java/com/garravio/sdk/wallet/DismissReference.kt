/*
 * Callback object that dismisses the wrapped BrandTelreMexActivityConfig each time it is invoked.
 */
package com.garravio.sdk.wallet

class DismissReference(
    private val dialog: BrandTelreMexActivityConfig
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
    }
}
