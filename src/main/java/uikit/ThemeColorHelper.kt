package uikit

/** themecolor.ThemeColorHelper under the name the cart's buy-extra card imports. */
typealias ThemeColorHelper = themecolor.ThemeColorHelper
