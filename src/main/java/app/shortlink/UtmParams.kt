package app.shortlink

/** The tracking tags of a shared link ([type] the share's kind). */
class UtmParams(val source: String, val medium: String, val campaign: String, val type: Int)
