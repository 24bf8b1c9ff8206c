package com.torlanix.data.model.salepage

/** How a product's price shows. */
enum class PriceDisplayType { Price, Points, PricePoints, PointPay }
