package b4

/** Set once the member has put something in the cart during this run of the app. */
object AddToCartFlag {
    @JvmStatic
    var isAddedToCart: Boolean = false
}
