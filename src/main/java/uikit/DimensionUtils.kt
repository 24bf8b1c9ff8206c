package uikit

/** util.DimensionUtils under the name the cart's buy-extra card imports (issue #12 gap). */
typealias DimensionUtils = util.DimensionUtils
