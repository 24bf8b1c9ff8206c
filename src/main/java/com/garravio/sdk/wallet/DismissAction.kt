/*
 * No-argument callback that closes the given card switch bottom sheet.
 */
package com.garravio.sdk.wallet

class DismissAction(private val dialog: CardSwitchBottomSheetFragment) : () -> Unit {
  override fun invoke() {
    dialog.dismiss()
  }
}
