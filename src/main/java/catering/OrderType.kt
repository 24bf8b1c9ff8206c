package catering

/**
 * The order type (pickup or delivery) of a takeout-or-delivery order of a catering reservation order, read from the server's string ([value], any case).
 */
enum class OrderType(val value: String) {
    TAKEOUT("Takeout"),
    DELIVERY("Delivery");

    companion object {
        /** The constant the server's string names, or null when unknown or missing. */
        @JvmStatic
        fun from(value: String?): OrderType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
