package com.torlanix.base.router.args.brands

import android.os.Bundle

/**
 * The arguments class that route definitions in app.router.routes name for their target
 * (argsClass): the brand page of [brandId], with its [brandName] and [categoryId] when known.
 */
class BrandSalePageArg(
    val brandName: String? = null,
    val brandId: Int = 0,
    val categoryId: Int? = null,
) {
    fun toBundle(): Bundle = Bundle().apply {
        putString("brandName", brandName)
        putInt("brandId", brandId)
        categoryId?.let { putInt("categoryId", it) }
    }
}
