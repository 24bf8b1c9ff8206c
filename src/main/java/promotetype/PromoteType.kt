package promotetype

/** The kind of promotion a detail page shows. */
enum class PromoteType {
    Promotion, RewardPoint
}
