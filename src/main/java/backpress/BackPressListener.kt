package backpress

/** Hears the back press first: true when it took it. */
fun interface BackPressListener {
    fun handleBackPress(): Boolean
}
