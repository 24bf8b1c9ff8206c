package pricedisplay

/** The shop's price-display settings under the name the cart's buy-extra card imports. */
typealias PriceDisplayConfig = productcard.repo.PriceDisplayConfig
