package catering

/**
 * The service of a catering reservation order, read from the server's string ([value], any case).
 */
enum class ServiceType(val value: String) {
    DINE_IN("DineIn"),
    TAKEOUT_OR_DELIVERY("TakeoutOrDelivery");

    companion object {
        /** The constant the server's string names, or null when unknown or missing. */
        @JvmStatic
        fun from(value: String?): ServiceType? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
