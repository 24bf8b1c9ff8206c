package pricetext

/** app.helper.PriceTextBuilder under the name the cart's buy-extra card imports (issue #12 gap). */
typealias PriceTextBuilder = app.helper.PriceTextBuilder
