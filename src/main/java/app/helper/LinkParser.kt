/*
 * Pulls a YouTube video id out of a URL and builds a thumbnail URL from it. It accepts three URL
 * shapes: watch?v=, /embed/, and youtu.be.
 */
package app.helper

import android.net.Uri
import java.util.regex.Pattern

class LinkParser(val url: String) {
    /**
     * Returns null only when getVideoId returns null. An empty id still produces a URL.
     */
    fun getThumbnailUrl(): String? {
        return getVideoId()?.run {
            "https://img.youtube.com/vi/%s/0.jpg".format(this)
        }
    }

    /**
     * Branches are tried in order. A URL with no host, or a host that matches none of the
     * patterns, gives "". The watch branch can give null if the v parameter is absent.
     */
    fun getVideoId(): String? {
        val uri = Uri.parse(url)

        return when {
            uri.host != null && "(https|http)://www.youtube.com/watch\\?v=(.*[^/])/{0,1}".toRegex().matches(url) ->
                uri.getQueryParameter("v")

            uri.host != null && "(https|http)://www.youtube.com/embed/(.*[^/])/{0,1}".toRegex().matches(url) -> {
                val compile = Pattern.compile("/embed/(.*[^/])/{0,1}")
                var group: String? = ""
                val matcher = compile.matcher(uri.path ?: "")
                // Keeps the last match on the path.
                while (matcher.find()) {
                    group = matcher.group(1)
                }
                group
            }

            uri.host != null -> {
                when {
                    uri.host!!.contains("youtu.be") ->
                        uri.path?.replace("/", "")

                    else -> ""
                }
            }

            else -> ""
        }
    }
}
