package pricedisplay

/**
 * The kind of page whose product cards show prices: the home page (with the member's favourites),
 * a hidden page or a custom page. A screen's card config carries its page's kind.
 */
sealed class PriceDisplayType

/** Prices on the home page. */
class FavoritePriceDisplayType : PriceDisplayType()

/** Prices on a hidden page (opened by its link only). */
class HiddenPagePriceDisplayType : PriceDisplayType()

/** Prices on a custom page. */
class CustomPagePriceDisplayType : PriceDisplayType()
