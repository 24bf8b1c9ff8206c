package lu

/** The app's string test (app helper placed in this package): [y] is "contains". */
object w_2 {
    @JvmStatic
    fun y(text: String, part: String, ignoreCase: Boolean): Boolean = text.contains(part, ignoreCase)
}
