package com.torlanix.px.telremex

/** How a sale-page list lays out its product cards. */
object BrandTelreMexActivityConfig {
    enum class ListDisplayMode { Grid, Linear }
}
