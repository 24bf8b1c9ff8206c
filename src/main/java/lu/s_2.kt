package lu

/** The app's string test (app helper placed in this package): [x] is "ends with". */
object s_2 {
    @JvmStatic
    fun x(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
