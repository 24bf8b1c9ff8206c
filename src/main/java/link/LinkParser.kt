package link

/**
 * Reads the web address of a link as the server writes it: a scheme-relative `//host/path` takes
 * https; an address without http(s) scheme, or a blank one, gives no URL.
 */
class LinkParser(private val link: String?) {
    fun getUrl(): String? {
        val text = link?.trim().orEmpty()
        return when {
            text.startsWith("//") -> "https:$text"
            text.startsWith("http://", ignoreCase = true) || text.startsWith("https://", ignoreCase = true) -> text
            else -> null
        }
    }

    /** The link's web address, or null when it has none ([getUrl]). */
    fun parse(): String? = getUrl()
}
