package shoppingcart.preview

/** The cart preview's type (the server's preview type string); [UnKnown] for any other string. */
enum class ButtonLambdas {
    Default, RetailStore, UnKnown;

    companion object {
        @JvmStatic
        fun fromString(type: String?): ButtonLambdas =
            values().firstOrNull { it != UnKnown && it.name.equals(type, ignoreCase = true) } ?: UnKnown
    }
}
