package payment

import com.torlanix.data.model.shoppingcart.v4.DisplayPayType

/** A pay type row of the checkout list: the type, whether it is chosen and its chosen card promotion. */
class PayTypeWrapper(
    val displayPayType: DisplayPayType,
    var isChecked: Boolean = false,
    var selectedDesignatePaymentPromotionId: Long? = null,
)
