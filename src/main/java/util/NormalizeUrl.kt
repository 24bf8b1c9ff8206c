package util

import app.util.StringUtils

/**
 * The URL with a scheme: a protocol-relative one ("//img.example/a.jpg") gets "https:"
 * ([StringUtils.normalizeUrl]).
 */
fun String.normalizeUrl(): String = StringUtils.normalizeUrl(this)
