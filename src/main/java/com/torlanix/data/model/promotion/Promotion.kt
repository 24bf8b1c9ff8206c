package com.torlanix.data.model.promotion

/** A running promotion; [categoryIds] are the categories it marks in the side menu. */
class Promotion(
    val promotionId: Int = 0,
    val title: String? = null,
    val categoryIds: List<Int>? = null,
)
