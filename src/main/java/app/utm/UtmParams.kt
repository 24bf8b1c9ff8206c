/*
 * Splits a URI's query into a name-to-value map and checks that map for UTM keys. parseQueryParams
 * takes the text after the first '?' and decodes it when it holds an encoded '='. It then splits
 * on '&' or ';' and keeps only the segments that have exactly one '='. hasUtmParam tests each
 * resulting key against UtmKey.
 */
package app.utm

import android.net.Uri
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.regex.Matcher
import java.util.regex.Pattern

internal object UtmParams {
    @Suppress("ReturnCount")
    @JvmStatic
    fun parseQueryParams(uri: Uri): LinkedHashMap<String, String>? {
        val queryString = uri.toString()

        if (queryString.isEmpty()) {
            return null
        }

        var query = queryString

        // Without a '?' the whole URI string is treated as the query.
        if (queryString.contains("?")) {
            // Only the text between the first and second '?' is kept: "a?x=1?y=2" gives "x=1", and
            // "a?" gives "", which then returns null.
            if (queryString.split("?").size > 1) {
                query = queryString.split("?")[1]
            }
        }

        // Decoding the whole query turns an uppercase %3D into '=' so that encoded pairs split
        // below; a malformed escape returns null.
        if (query.contains("%3D")) {
            query = try {
                URLDecoder.decode(query, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                return null
            } catch (e: IllegalArgumentException) {
                return null
            }
        } else if (!query.contains("=")) {
            return null
        }

        val pattern: Pattern = Pattern.compile("[&;]")
        val matcher: Matcher = pattern.matcher(query)
        val segments: List<String> = when {
            // With no separator the whole query becomes one segment.
            !matcher.find() -> {
                listOf(query.toString())
            }
            else -> {
                val segmentResult = ArrayList<String>(10)

                var lastMatchingEnd = 0
                do {
                    val start: Int = matcher.start()
                    segmentResult.add(query.subSequence(lastMatchingEnd, start).toString())
                    lastMatchingEnd = matcher.end()
                } while (matcher.find())
                segmentResult.add(query.subSequence(lastMatchingEnd, query.length).toString())
                segmentResult
            }
        }

        val params: LinkedHashMap<String, String> = LinkedHashMap()
        for (segment in segments) {
            // Segments such as "a", "a=b=c" or "" are dropped, and a repeated name keeps its first
            // position but its last value: "x=1&y&x=2" gives {x=2}.
            val parts = segment.split("=")
            if (parts.size == 2) {
                params[parts[0]] = parts[1]
            }
        }

        return params
    }

    @JvmStatic
    fun hasUtmParam(uri: Uri): Boolean {
        val queryParams: Map<String, String>? = parseQueryParams(uri)
        if (queryParams != null) {
            for (key in queryParams.keys) {
                for (utmKey in UtmKey.values()) {
                    if (utmKey.key == key) {
                        return true
                    }
                }
            }
        }
        return false
    }
}
