package com.torlanix.data.model.cms.model.data

/**
 * Settings of a CMS product module as the server sends them: where its products come from
 * (sourceType, e.g. a recommendation source) and how many recommended products it shows at most
 * (null: as many as the module's columns).
 */
class CmsProductInfo(
    val sourceType: String? = null,
    val recommendationMaxCount: Int? = null,
    /** The recommended products turn in one row instead of filling the module's grid. */
    val isCarousel: Boolean = false,
    /** The service that recommends the products (e.g. "Brilaza") and its mode there (e.g. "p2i"). */
    val provider: String? = null,
    val sourceId: String? = null,
)
