package app.recommend.model

/**
 * What a recommendation source answered, before its product ids are turned into products: the
 * title, the recommended sale page ids in order, the source's copyright line and the source's own
 * details ([sourceInfo], e.g. each id's fallback type). [categoryType] and [trackingRequestId] go
 * into the products' tracking; a source that has none leaves them empty.
 */
class RecommendationRequest(
    val title: String = "",
    val productIds: List<String> = emptyList(),
    val recommendationSourcePowerBy: String = "",
    val sourceInfo: Map<String, Any> = emptyMap(),
    val categoryType: String = "",
    val trackingRequestId: String = "",
)
