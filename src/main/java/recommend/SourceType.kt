package recommend

/**
 * Where a CMS product module's products come from: a recommendation (the module names a
 * recommendation id, and its products are the recommendation's), or the sale pages picked for the
 * module (every other source the server names).
 */
enum class SourceType {
    RecommendationId,
    SalePage;

    companion object {
        /** The source the server names by [value]; an unknown or empty name is the picked sale pages. */
        @JvmStatic
        fun from(value: String): SourceType = values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: SalePage
    }
}
