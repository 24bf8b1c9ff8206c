package catering

/**
 * The progress of a dine-in reservation of a catering reservation order, read from the server's string ([value], any case).
 */
enum class ReservationState(val value: String) {
    SEATED("Seated");

    companion object {
        /** The constant the server's string names, or null when unknown or missing. */
        @JvmStatic
        fun from(value: String?): ReservationState? = values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
