package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the store stock result (route `com.torlanix.base.router.args.StoreStockQueryResultFragment`):
 * the sku asked for, the store ([OVERSEAS] for the overseas stores) and, for the query by area, the quantity.
 */
class StoreStockQueryResultFragmentArg(val skuId: Long, val storeId: Int, val qty: Int?) {
    fun toBundle(): Bundle = Bundle().apply {
        putLong(KEY_SKU_ID, skuId)
        putInt(KEY_STORE_ID, storeId)
        if (qty != null) putInt(KEY_QTY, qty)
    }

    companion object {
        const val OVERSEAS = -99
        private const val KEY_SKU_ID = "com.torlanix.storestock.result.skuId"
        private const val KEY_STORE_ID = "com.torlanix.storestock.result.storeId"
        private const val KEY_QTY = "com.torlanix.storestock.result.qty"

        @JvmStatic
        fun fromBundle(bundle: Bundle?) = StoreStockQueryResultFragmentArg(
            bundle?.getLong(KEY_SKU_ID) ?: 0L,
            bundle?.getInt(KEY_STORE_ID) ?: 0,
            if (bundle?.containsKey(KEY_QTY) == true) bundle.getInt(KEY_QTY) else null,
        )
    }
}
