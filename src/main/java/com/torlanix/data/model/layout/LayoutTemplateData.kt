package com.torlanix.data.model.layout

/** One layout template block (e.g. the login page banner): its picture and where a tap leads. */
data class LayoutTemplateData(
    val picturePath: PicturePath? = null,
    val linkUrl: String? = null,
) {
    /** [fullUrl] is protocol-relative ("//host/path"). */
    data class PicturePath(val fullUrl: String? = null)
}
