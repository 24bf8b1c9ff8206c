package com.torlanix.base.router.args

import android.os.Bundle
import com.torlanix.data.model.salepagev2info.SalePageWrapper

/**
 * Arguments of the store-stock query (route `com.torlanix.base.router.args.StoreStockQueryFragment`):
 * the sale page whose stock in the shop's stores is asked for (its id, title and first picture).
 */
class StoreStockQueryFragmentArg(
    val salePageId: Int,
    val title: String,
    val imageUrl: String,
) {
    constructor(wrapper: SalePageWrapper?) : this(
        wrapper?.salePageId ?: 0,
        wrapper?.title.orEmpty(),
        wrapper?.mainImageList?.firstOrNull()?.url.orEmpty(),
    )

    fun toBundle(): Bundle = Bundle().apply {
        putInt(KEY_SALE_PAGE_ID, salePageId)
        putString(KEY_TITLE, title)
        putString(KEY_IMAGE_URL, imageUrl)
    }

    companion object {
        private const val KEY_SALE_PAGE_ID = "com.torlanix.storestock.salePageId"
        private const val KEY_TITLE = "com.torlanix.storestock.title"
        private const val KEY_IMAGE_URL = "com.torlanix.storestock.imageUrl"

        @JvmStatic
        fun fromBundle(bundle: Bundle?): StoreStockQueryFragmentArg = StoreStockQueryFragmentArg(
            bundle?.getInt(KEY_SALE_PAGE_ID) ?: 0,
            bundle?.getString(KEY_TITLE).orEmpty(),
            bundle?.getString(KEY_IMAGE_URL).orEmpty(),
        )
    }
}
