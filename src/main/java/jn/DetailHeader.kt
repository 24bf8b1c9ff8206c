package jn

import app.salepage.type.SalePageType

/** The loaded detail's head: what the share of the detail needs. */
class DetailHeader {
    var type: SalePageType? = null
    var id: Int = 0
    var title: String? = null
    var imageUrl: String? = null

    /** The detail's id as the share link names it. */
    val sourceId: Int
        get() = id
}
