package uikit

/** themecolor.ThemeColorHelper under the name the cart's buy-extra card imports (issue #12 gap). */
typealias ThemeColorHelper = themecolor.ThemeColorHelper
