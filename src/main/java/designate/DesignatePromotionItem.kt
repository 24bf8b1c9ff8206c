package designate

/** A designated card promotion as the promotion view shows it. */
data class DesignatePromotionItem(
    val id: Long,
    val title: String,
    val conditionTitle: String,
    val isSelected: Boolean,
)
