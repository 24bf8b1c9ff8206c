package com.torlanix.data.model.layout

/** One layout template block (e.g. the login page banner): its picture and where a tap leads. */
data class LayoutTemplateData(
    val picturePath: PicturePath? = null,
    val linkUrl: String? = null,
    // The template entry's other fields (data.layout.LayoutTemplateItem copies them).
    val act: String? = null,
    val color: String? = null,
    val displayDef: String? = null,
    val order: Int? = null,
    val picHeight: Int? = null,
    val picWidth: Int? = null,
    val price: Any? = null,
    val salePageId: String? = null,
    val slaveTitle: String? = null,
    val suggestPrice: Any? = null,
    val targetInfo: TargetInfo? = null,
    val title: String? = null,
) {
    /** [fullUrl] is protocol-relative ("//host/path"). */
    data class PicturePath(
        val fullUrl: String? = null,
        val imagePath: String? = null,
        val lastUpdatedTime: String? = null,
        val rootUrl: String? = null,
    )

    /** Where the entry leads (data.layout.TargetInfoData copies it). */
    data class TargetInfo(
        val targetAct: String? = null,
        val targetId: String? = null,
        val targetPosition: String? = null,
        val targetProperty: String? = null,
        val targetType: String? = null,
    )

    /** The link under the name data.layout.LayoutTemplateItem reads. */
    val link: String? get() = linkUrl
}
