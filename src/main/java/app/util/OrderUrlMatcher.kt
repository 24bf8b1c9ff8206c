package app.util

/**
 * String checks on URLs shared by the URL determiners.
 */
object OrderUrlMatcher {

    /** True for an http or https URL. */
    @JvmStatic
    fun isUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://", true) || url.startsWith("https://", true))

    /** True when the two keys are equal, ignoring case. */
    @JvmStatic
    fun isKeyEqual(key: String?, expected: String): Boolean = key.equals(expected, ignoreCase = true)
}
