package util

/**
 * The URL with a scheme: a protocol-relative one ("//img.example/a.jpg") gets "https:"; any other
 * is kept as it is.
 */
fun String.normalizeUrl(): String = if (startsWith("//")) "https:$this" else this
