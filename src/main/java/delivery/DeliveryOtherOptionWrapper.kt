package delivery

import com.torlanix.data.model.shoppingcart.v4.DeliveryType

/**
 * A row of the delivery other-option list: one option ([deliveryType]) of the
 * shipping profile [type]; the empty list's row has none.
 */
class DeliveryOtherOptionWrapper(val type: String?, val deliveryType: DeliveryType?) {
    /** The row's option (rows of the selectable list always have one). */
    val option: DeliveryType get() = deliveryType!!
}
