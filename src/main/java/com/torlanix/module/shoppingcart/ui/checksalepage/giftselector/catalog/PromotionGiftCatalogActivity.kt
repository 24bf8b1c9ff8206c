package com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.catalog

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R
import com.torlanix.base.router.args.PromotionGiftCatalogArg
import com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.GiftSelectorFragment
import com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.GiftSelectorViewModel
import giftselector.GiftSelectorModel

/**
 * The gifts of one promotion tag (route key PromotionGiftCatalogActivityRoute2): the promotion's
 * name, then the tag's gift selector ([GiftSelectorFragment]): each gift of the tag from the server
 * as a gift row; sold-out gifts can't be checked.
 */
class PromotionGiftCatalogActivity : AppCompatActivity() {

    private val selector: GiftSelectorViewModel by viewModels()

    val gifts: MutableList<GiftSelectorModel.Gift> get() = selector.gifts

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promotion_gift_catalog_activity)
        val arg = PromotionGiftCatalogArg.fromBundle(intent.extras)
        title = getString(R.string.promotion_gift_catalog_title)
        findViewById<TextView>(R.id.promotion_gift_catalog_name).text = arg.promotionData.name
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.promotion_gift_catalog_list, GiftSelectorFragment.newInstance(arg.promotionTag))
                .commit()
        }
    }
}
