package uikit

/** util.DimensionUtils under the name the cart's buy-extra card imports. */
typealias DimensionUtils = util.DimensionUtils
