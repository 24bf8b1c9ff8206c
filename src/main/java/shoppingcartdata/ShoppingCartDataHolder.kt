package shoppingcartdata

/**
 * The cart's selections made outside the cart page (the coupon selector's coupon, checks and
 * entry) and the actions it asks of the cart page ([listener]: read the cart, recalculate).
 */
class ShoppingCartDataHolder {

    enum class Action { GetShoppingCart, Calculate }

    var selectedCouponId = 0L
        private set
    var checkStates: Map<Long, Boolean> = emptyMap()
        private set
    var selectedEntryId = 0L
        private set

    /** The cart page that carries out the actions. */
    var listener: ((Action) -> Unit)? = null

    fun setSelectedCouponId(id: Long) {
        selectedCouponId = id
    }

    fun setCheckStates(states: Map<Long, Boolean>) {
        checkStates = states
    }

    fun setSelectedEntryId(id: Long) {
        selectedEntryId = id
    }

    fun triggerAction(action: Action) {
        listener?.invoke(action)
    }

    companion object {
        @JvmStatic
        val instance = ShoppingCartDataHolder()
    }
}
