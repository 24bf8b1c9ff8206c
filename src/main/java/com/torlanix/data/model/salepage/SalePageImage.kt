package com.torlanix.data.model.salepage

/** A sale page's picture as the cart's buy-extra card reads it (PrilaVikSalePageCard; issue #12 gap). */
typealias SalePageImage = images.ImageItem
