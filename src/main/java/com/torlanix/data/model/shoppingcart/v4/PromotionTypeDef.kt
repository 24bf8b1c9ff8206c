package com.torlanix.data.model.shoppingcart.v4

/** The kind of a cart promotion. */
enum class PromotionTypeDef { DiscountReachPrice, DiscountReachPiece, FreeGift, RewardPoint, Unknown }
