package deeplink

import android.content.Intent

/**
 * Resolves a dynamic link the app was opened with. A dynamic link carries the real deep link in its
 * "link" query parameter; the result is that deep link, or null when the launch data is not a
 * dynamic link.
 */
class DeepLinkResolver {
    suspend fun resolve(intent: Intent): String? {
        val data = intent.data ?: return null
        if (data.isOpaque) return null
        return data.getQueryParameter("link")?.takeIf { it.isNotEmpty() }
    }
}
