package lu

/** The app's string test (app helper placed in this package): [contains] is "contains". */
object ContainsCheck {
    @JvmStatic
    fun contains(text: String, part: String, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)
}
