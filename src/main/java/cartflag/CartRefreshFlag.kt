package cartflag

/** Set when the cart was changed from a product card, so the cart screen reads it again. */
object CartRefreshFlag {
    @JvmField
    var needsRefresh: Boolean = false
}
