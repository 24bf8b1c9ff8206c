package webview

import android.net.Uri

/** Which links belong to the app's own web pages. */
object WebUrls {

    /**
     * True for a link on the shop's web or API host (config.AppConfig), and for links without a
     * host (relative links, about:, javascript:).
     */
    @JvmStatic
    fun isInternal(url: String): Boolean {
        val host = runCatching { Uri.parse(url).host }.getOrNull() ?: return true
        return listOf(config.AppConfig.getWebHost(), config.AppConfig.getApiHost())
            .mapNotNull { Uri.parse(it).host }
            .any { it.equals(host, ignoreCase = true) }
    }
}
