/*
 * String extension predicates that test a promotion's kind and its reward kind together against
 * fixed pairs. Each is true only when both strings match exactly and case-sensitively, so the
 * right kind with another reward gives false.
 */
package app.promotion.typedef

// For app.router.PromotionDescriptionFormatter: which promotion a kind pair is.
// The receiver is the promotion's kind (typeDef), the argument its reward kind (discountTypeDef);
// each name reads "<kind>With<reward>".

private fun String.isPair(kind: String, discountTypeDef: String, reward: String) =
    this == kind && discountTypeDef == reward

/**
 * For example, "CartMeetFixQty".isCartMeetFixQtyWithPriceType("Price") is true, while the same
 * kind with "QtyDiscount" is false.
 */
fun String.isCartMeetFixQtyWithPriceType(discountTypeDef: String) = isPair("CartMeetFixQty", discountTypeDef, "Price")

fun String.isCartMeetFixQtyWithQtyDiscountType(discountTypeDef: String) = isPair("CartMeetFixQty", discountTypeDef, "QtyDiscount")

fun String.isCartMeetFixAmountWithPriceType(discountTypeDef: String) = isPair("CartMeetFixAmount", discountTypeDef, "Price")

fun String.isCartMeetFixAmountWithQtyDiscountType(discountTypeDef: String) = isPair("CartMeetFixAmount", discountTypeDef, "QtyDiscount")

/**
 * Equality, not prefix matching: a "FixedDiscount" reward fails this check and passes only the
 * next one.
 */
fun String.isCartMeetFixAmountWithDiscountType(discountTypeDef: String) = isPair("CartMeetFixAmount", discountTypeDef, "Discount")

fun String.isCartMeetFixAmountWithFixedDiscountType(discountTypeDef: String) = isPair("CartMeetFixAmount", discountTypeDef, "FixedDiscount")

fun String.isCartMeetFixAmountWithPriceAndDiscountRateType(discountTypeDef: String) = isPair("CartMeetFixAmount", discountTypeDef, "PriceAndDiscountRate")

/**
 * These reuse the cart pairs' reward names, so the receiver's kind alone tells product from cart.
 */
fun String.isProductMeetFixAmountWithDiscountType(discountTypeDef: String) = isPair("ProductMeetFixAmount", discountTypeDef, "Discount")

fun String.isProductMeetFixAmountWithFixedDiscountType(discountTypeDef: String) = isPair("ProductMeetFixAmount", discountTypeDef, "FixedDiscount")
