/*
 * Receives the pay-type dialog's three choices. Each of them only dismisses the fragment it holds.
 */
package com.torlanix.px

class PXPayPayTypeSelectListener(internal val fragment: PXPayPayTypeSelectDialogFragment) : PXPayPayTypeSelectView.PayTypeSelectListener {
    override fun onMemberCardClick() {
        fragment.dismiss()
    }

    override fun onCreditCardClick() {
        fragment.dismiss()
    }

    override fun onCloseClick() {
        fragment.dismiss()
    }
}
