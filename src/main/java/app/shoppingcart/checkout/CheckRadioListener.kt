package app.shoppingcart.checkout

import payment.PayTypeWrapper

/** What a tap in a CheckoutRadioView row asks of the checkout list. */
interface CheckRadioListener {
    /** The row at [index] was chosen, with its designated card promotion (0 for none). */
    fun onPromotionSelected(index: Int, promotionId: Long)

    /** A designated card promotion of the row at [index] was chosen. */
    fun onDesignatePromotionChecked(index: Int, promotionId: Long)

    /** The banks link of a designated-bank pay type. */
    fun onPayTypeClick(wrapper: PayTypeWrapper)

    /** The banks link of an instalment pay type. */
    fun onInstallmentBankClick(wrapper: PayTypeWrapper)

    /** A channel of the chosen pay type. */
    fun onChannelChecked(channelKey: String)

    /** The pay-later declaration link. */
    fun onDeclarationClick(declaration: String)

    /** The offline pay description link. */
    fun onReviewOrder()
}
