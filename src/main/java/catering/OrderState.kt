package catering

/**
 * The progress of a takeout-or-delivery order of a catering reservation order, read from the server's string ([value], any case).
 */
enum class OrderState(val value: String) {
    NEW("New"),
    ACCEPTED("Accepted"),
    READY("Ready"),
    PICKED_UP("PickedUp");

    companion object {
        /** The constant the server's string names, or null when unknown or missing. */
        @JvmStatic
        fun from(value: String?): OrderState? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
