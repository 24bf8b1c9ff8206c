package pricedisplay

/** The shop's price-display settings under the name the cart's buy-extra card imports (issue #12 gap). */
typealias PriceDisplayConfig = productcard.repo.PriceDisplayConfig
