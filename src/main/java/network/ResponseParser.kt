package network

/** Hands back a server answer that the API client has already parsed. */
object ResponseParser {
    @JvmStatic
    fun <T> parse(response: T): T = response
}
