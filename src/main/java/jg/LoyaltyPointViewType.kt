package jg

/** How the cart offers the member's loyalty points. */
enum class LoyaltyPointViewType { Hide, Unavailable, RedeemedPoints, RedeemPartialOrAllPoints, RedeemAllPoints }
