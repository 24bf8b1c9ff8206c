/*
 * Immutable data-class implementation of InfoModuleRecommend; every field defaults to an empty
 * string or 0, so instances can be built from partial data.
 */
package app.infomodule

data class InfoModuleRecommendWrapper(
    override val title: String = "",
    override val subtitle: String = "",
    override val publishDate: String = "",
    override val type: String = "",
    override val videoUrl: String = "",
    override val imageUrl: String = "",
    override val id: Int = 0,
    ) : InfoModuleRecommend {
}
