package lu

/** The app's string test (app helper placed in this package): [endsWith] is "ends with". */
object SuffixCheck {
    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
