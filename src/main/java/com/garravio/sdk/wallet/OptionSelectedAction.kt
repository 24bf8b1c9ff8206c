package com.garravio.sdk.wallet

/**
 * Passes the chosen index to the sheet's listener when one is set, then dismisses the sheet either
 * way.
 */
class OptionSelectedAction(private val dialog: CardSwitchBottomSheetFragment) :
  (Int) -> Unit {
  override fun invoke(index: Int) {
      dialog.onSelectionChanged?.invoke(index)
    dialog.dismiss()
  }
}
