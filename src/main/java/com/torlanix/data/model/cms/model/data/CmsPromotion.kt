package com.torlanix.data.model.cms.model.data

/**
 * One promotion of the CMS promotion (activity) module's pager
 * (cms.views.CmsPromotionPagerAdapter): times in epoch milliseconds; [imageUrl] is
 * protocol-relative; [tag] an explicit tag ("" for none).
 */
class CmsPromotion(
    val id: Int = 0,
    val name: String = "",
    val tag: String = "",
    val startTime: Long = 0,
    val endTime: Long = 0,
    val extraDateTimeText: String? = null,
    val imageUrl: String = "",
    val isPromotionEngine: Boolean = false,
)
