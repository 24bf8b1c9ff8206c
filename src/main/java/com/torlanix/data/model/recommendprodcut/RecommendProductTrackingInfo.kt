package com.torlanix.data.model.recommendprodcut

/**
 * Tracking details carried with recommended products into the click analytics. Empty strings
 * mean "not known"; contentSource, contentType and uuid are filled in once a result is delivered.
 */
data class RecommendProductTrackingInfo(
    var trackingCode: String = "",
    var categoryType: String = "",
    var redirectTitle: String = "",
    var requestId: String = "",
    var contentSource: String = "",
    var contentType: String = "",
    var uuid: String = ""
)
