/*
 * Lays out one CheckoutRadioView per pay type in a vertical column and sends every row's callbacks
 * through one shared CheckRadioListener to OnCheckoutListListener. Each row is bound with its
 * position in the list given to setPayTypes, and that list is also kept in wrappers.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.shoppingcart.checkout.BubbleDismissLambda
import app.shoppingcart.checkout.CheckRadioListener
import app.shoppingcart.checkout.CheckoutBubbleShower
import app.shoppingcart.checkout.CheckoutRadioView
import bubble.BubblePopup
import payment.PayTypeWrapper
import paytype.PayTypeDetails

/**
 * The checkout's pay types, one CheckoutRadioView row each; a row's taps go to [listener] with
 * the row's index. The designated-promotion hint bubble shows beside the promotions of a row.
 */
class CheckoutListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** What the checkout does with a row's taps. */
    interface OnCheckoutListListener {
        /**
         * Both a plain promotion choice and a designated-promotion check arrive here, with the row
         * index and the promotion id.
         */
        fun onPayTypeSelected(index: Int, promotionId: Long)
        /**
         * Receives either a row's limited banks or its installment banks; a null list arrives as
         * an empty one.
         */
        fun onBanksClick(banks: List<String>)
        fun onChannelChecked(channelKey: String)
        fun onDeclarationClick(declaration: String)
        fun onOfflinePayInfoClick()
    }

    var bubblePopup: BubblePopup? = null
    /**
     * Null until the host sets it; until then, row taps go nowhere.
     */
    var listener: OnCheckoutListListener? = null

    /**
     * The list from the last setPayTypes call; only this view replaces it.
     */
    var wrappers: List<PayTypeWrapper> = emptyList()
        private set

    init {
        orientation = VERTICAL
    }

    private val rowListener = object : CheckRadioListener {
        override fun onPromotionSelected(index: Int, promotionId: Long) {
            listener?.onPayTypeSelected(index, promotionId)
        }

        // Handled exactly like onPromotionSelected.
        override fun onDesignatePromotionChecked(index: Int, promotionId: Long) {
            listener?.onPayTypeSelected(index, promotionId)
        }

        override fun onPayTypeClick(wrapper: PayTypeWrapper) {
            listener?.onBanksClick(wrapper.displayPayType.limitedBanks.orEmpty())
        }

        override fun onInstallmentBankClick(wrapper: PayTypeWrapper) {
            listener?.onBanksClick(wrapper.displayPayType.installmentType.bankList.orEmpty())
        }

        override fun onChannelChecked(channelKey: String) {
            listener?.onChannelChecked(channelKey)
        }

        override fun onDeclarationClick(declaration: String) {
            listener?.onDeclarationClick(declaration)
        }

        // A review-order tap opens the offline pay information.
        override fun onReviewOrder() {
            listener?.onOfflinePayInfoClick()
        }
    }

    /** Shows [list] as rows, afresh. */
    fun setPayTypes(list: List<PayTypeWrapper>, details: PayTypeDetails?) {
        wrappers = list
        // Each call drops all rows and builds new ones, so no row keeps state from an earlier
        // list.
        removeAllViews()
        list.forEachIndexed { index, wrapper ->
            val row = CheckoutRadioView(context)
            row.setOnCheckRadioClickListener(rowListener)
            row.onDesignatePaymentPromotionHintShow = CheckoutBubbleShower(this)
            row.onDesignatePaymentPromotionHintDismiss = BubbleDismissLambda(this)
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
            // Bound only after its listeners and hint callbacks are set and it has been added,
            // with index as its position in list.
            row.bind(index, wrapper, details)
        }
    }
}
