package com.torlanix.data.model.salepage

/** A sale page's picture as the cart's buy-extra card reads it (PrilaVikSalePageCard). */
typealias SalePageImage = images.ImageItem
