package appconfig

/** What a sold-out sale page offers, as the server writes it. */
enum class SoldOutActionType(val value: String) {
    NONE("None"),
    BACK_IN_STOCK_ALERT("BackInStockAlert"),
    RESTOCK_HIDE("RestockHide");

    companion object {
        /** The type written as [value] (any case), or null. */
        @JvmStatic
        fun from(value: String?): SoldOutActionType? = entries.firstOrNull { it.value.equals(value, true) }

        /** [from] under the name app.cart.viewmodel's add to cart calls. */
        @JvmStatic
        fun parse(value: String?): SoldOutActionType? = from(value)
    }
}
