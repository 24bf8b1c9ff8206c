package app.shortlink

/** A link to shorten with its tracking tags ([kind] the shared page's kind). */
class ShortLinkRequest(val url: String, val utm: UtmParams, val kind: Int)
