/*
 * Carries the gift catalog's promotion and tag: toBundle stores the promotion as Gson JSON and the
 * tag as text under class-named keys, and fromBundle reads them back.
 */
package com.torlanix.base.router.args

import android.os.Bundle
import com.google.gson.Gson
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData

/**
 * The gift catalog's arguments: the promotion (carried as JSON) and the promotion tag whose gifts
 * it lists.
 */
class PromotionGiftCatalogArg(val promotionData: PromotionEngineDetailData, val promotionTag: String) {

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_PROMOTION, Gson().toJson(promotionData))
        putString(KEY_PROMOTION_TAG, promotionTag)
    }

    companion object {
        const val KEY_PROMOTION = "com.torlanix.base.router.args.PromotionGiftCatalogArg.promotion"
        const val KEY_PROMOTION_TAG = "com.torlanix.base.router.args.PromotionGiftCatalogArg.promotionTag"

        /**
         * A null bundle or absent entry gives the JSON "{}", read into a PromotionEngineDetailData
         * with no fields set from it, and an empty tag.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): PromotionGiftCatalogArg = PromotionGiftCatalogArg(
            Gson().fromJson(bundle?.getString(KEY_PROMOTION) ?: "{}", PromotionEngineDetailData::class.java),
            bundle?.getString(KEY_PROMOTION_TAG).orEmpty(),
        )
    }
}
