package card

/** A sale-page section's card (app.category.ui.SectionItem): its texts, picture and link, and whether it shows. */
data class CardState(
    val title: String?,
    val isVisible: Boolean,
    val subtitle: String?,
    val imageUrl: String?,
    val linkUrl: String?,
)
