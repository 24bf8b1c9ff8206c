package promotion

/** One promotion a category takes part in. */
class CategoryPromotion(val promotionId: Int, val title: String)
