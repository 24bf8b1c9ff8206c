package com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.catalog

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import api.coroutines.PromotionApi
import app.rx.ErrorHandler
import app.shoppingcart.gift.GiftItem
import app.shoppingcart.gift.GiftSelectorCallback
import com.torlanix.R
import com.torlanix.base.router.args.PromotionGiftCatalogArg
import giftselector.GiftSelectorModel
import kotlinx.coroutines.launch

/**
 * The gifts of one promotion tag (route key PromotionGiftCatalogActivityRoute2): the promotion's
 * name, then each gift of the tag from the server as a gift row; sold-out gifts can't be checked.
 */
class PromotionGiftCatalogActivity : AppCompatActivity() {

    val gifts = mutableStateListOf<GiftSelectorModel.Gift>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promotion_gift_catalog_activity)
        val arg = PromotionGiftCatalogArg.fromBundle(intent.extras)
        title = getString(R.string.promotion_gift_catalog_title)
        findViewById<TextView>(R.id.promotion_gift_catalog_name).text = arg.promotionData.name
        val callback = object : GiftSelectorCallback by GiftSelectorCallback.NoOp {
            override fun onGiftSelected(giftActivitySeq: Int, promotionTag: String, checked: Boolean) {
                val index = gifts.indexOfFirst { it.giftActivitySeq == giftActivitySeq }
                if (index >= 0 && !gifts[index].status.isUnavailable) gifts[index] = gifts[index].copy(isChecked = checked)
            }

            override fun onGiftCountChanged(giftActivitySeq: Int, newGiftCount: Int, promotionTag: String): Int {
                val index = gifts.indexOfFirst { it.giftActivitySeq == giftActivitySeq }
                if (index >= 0) gifts[index] = gifts[index].copy(giftCount = newGiftCount)
                return newGiftCount
            }
        }
        findViewById<ComposeView>(R.id.promotion_gift_catalog_list).setContent {
            Column { gifts.forEach { GiftItem(gift = it, callback = callback) } }
        }
        lifecycleScope.launch {
            try {
                val list = PromotionApi.fetchPromotionEngineTelreMex(
                    app.shopconfig.AppConfig.getShopId(), 0, PAGE_SIZE, 0, 0, arg.promotionTag, null, null,
                ).data.telreMex
                gifts.addAll(list.map {
                    GiftSelectorModel.Gift(
                        it.salePageId, arg.promotionTag, it.title.orEmpty(), it.picUrl.orEmpty(),
                        if (it.isSoldOut) GiftSelectorModel.Status.SoldOut else GiftSelectorModel.Status.Available,
                        false, 1, 1,
                    )
                })
            } catch (e: Throwable) {
                ErrorHandler.handleError(e)
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 50
    }
}
