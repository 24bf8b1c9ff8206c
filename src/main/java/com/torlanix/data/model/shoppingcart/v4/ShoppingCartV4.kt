package com.torlanix.data.model.shoppingcart.v4

// TEMPORARY until h-cart's ShoppingCartV4 is merged (h-cart owns it): only what the pay chain reads.
class ShoppingCartV4(
    var shoppingCartData: ShoppingCartData? = null,
    var selectedPayTypeDef: String? = null,
)

class ShoppingCartData(
    var overweight: Boolean? = null,
    var freeGiftPromotionList: List<FreeGiftPromotion>? = null,
    var checkoutType: CheckoutType? = null,
    var selectedCheckoutPayTypeGroup: CheckoutPayTypeGroup? = null,
    var selectedCheckoutShippingTypeGroup: CheckoutShippingTypeGroup? = null,
)

class FreeGiftPromotion(val freeGiftList: List<FreeGift> = emptyList())

class FreeGift(val title: String = "")
