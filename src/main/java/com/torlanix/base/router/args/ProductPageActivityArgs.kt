package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the product page: the product by id or by code, its type ("Normal", "Hidden", ...),
 * an optional host, and whether its data must be loaded from the API.
 */
data class ProductPageActivityArgs(
    val productCode: String?,
    val productId: Int,
    val productType: String,
    val host: String? = null,
    val forceInitDataByApi: Boolean = false,
) {

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_PRODUCT_CODE, productCode)
        putInt(KEY_PRODUCT_ID, productId)
        putString(KEY_PRODUCT_TYPE, productType)
        putString(KEY_HOST, host)
        putBoolean(KEY_FORCE_INIT_DATA_BY_API, forceInitDataByApi)
    }

    companion object {
        const val KEY_PRODUCT_CODE = "productCode"
        const val KEY_PRODUCT_ID = "productId"
        const val KEY_PRODUCT_TYPE = "productType"
        const val KEY_HOST = "host"
        const val KEY_FORCE_INIT_DATA_BY_API = "forceInitDataByApi"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductPageActivityArgs = ProductPageActivityArgs(
            bundle.getString(KEY_PRODUCT_CODE),
            bundle.getInt(KEY_PRODUCT_ID, -1),
            bundle.getString(KEY_PRODUCT_TYPE) ?: "Normal",
            bundle.getString(KEY_HOST),
            bundle.getBoolean(KEY_FORCE_INIT_DATA_BY_API),
        )
    }
}
