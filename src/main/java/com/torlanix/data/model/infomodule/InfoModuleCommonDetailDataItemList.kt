package com.torlanix.data.model.infomodule

import java.math.BigDecimal

/** One related product (sale page) of an info-module detail, as the detail APIs send it. */
data class InfoModuleCommonDetailDataItemList(
    val salePageId: Long = 0,
    val title: String = "",
    val picUrl: String = "",
    val picList: List<String>? = null,
    val price: BigDecimal = BigDecimal.ZERO,
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
)
