package cartdata

/** The parameters the cart's check step sends, loaded with the pay types. */
class CartCheckParams
