package com.torlanix.data.model.salepage

/** A sale page's SKU as the cart's buy-extra card reads it (PrilaVikSalePageCard): the sale page info's SKU. */
typealias SKUPropertySet = com.torlanix.data.model.salepagev2info.SalePageV2Info.SkuPropertySet
