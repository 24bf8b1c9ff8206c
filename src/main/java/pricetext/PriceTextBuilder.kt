package pricetext

/** app.helper.PriceTextBuilder under the name the cart's buy-extra card imports. */
typealias PriceTextBuilder = app.helper.PriceTextBuilder
