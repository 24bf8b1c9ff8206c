package collecttype

/** How a coupon is taken. */
enum class CollectType { CYTERO, GIFT }
