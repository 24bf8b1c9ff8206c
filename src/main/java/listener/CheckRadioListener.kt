package listener

/** Whether the cart page checks its delivery radio button when it opens next (an add to cart sets it). */
object CheckRadioListener {
    @JvmField
    var shouldCheckRadioButton: Boolean = false
}
