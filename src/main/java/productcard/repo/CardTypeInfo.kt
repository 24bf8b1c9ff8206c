package productcard.repo

import shoppingcart.ShoppingCartMode

/** How a card adds to the cart, as analytics names it. */
class CardTypeInfo(val cardType: ShoppingCartMode.TrackingType)
