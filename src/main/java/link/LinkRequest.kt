package link

import app.shortlink.UtmParams

/** A long link to shorten, with its UTM tags when any, and the kind of page it links to. */
class LinkRequest(val url: String, val utm: UtmParams?, val kind: Int)
