package productcard.model

/**
 * What a tapped product card shows: the sale page [salePageId] and its [title].
 */
data class ClickInfo(
    val salePageId: Int,
    val title: String,
)
