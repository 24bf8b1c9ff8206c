/*
 * Binds a favourited info-module item to a small product card that can add it to the cart.
 * addToCartView and category are lateinit and must be assigned before bind, or bind throws. bind
 * sets tracking and picks an add-to-cart mode from category. It then converts the item into the
 * card's ProductItem.
 */
package infomodule.detail.viewholder

import android.view.View
import app.cart.viewmodel.ProductItem
import app.infomodule.detail.BasketItemEvent
import app.infomodule.detail.InfoModuleItem
import app.productcard.SmallProductCardView
import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList
import com.torlanix.module.infomodule.R
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailAdapter
import app.cart.mode.AlbumAddToCartMode
import app.cart.mode.ArticleAddToCartMode
import app.cart.mode.VideoAddToCartMode
import infomodule.detail.InfoModuleBaseViewHolder
import java.math.BigDecimal

class FavoriteInfoModuleViewHolder(view: View) : InfoModuleBaseViewHolder<BasketItemEvent>(view) {

    lateinit var addToCartView: SmallProductCardView
    lateinit var data: InfoModuleCommonDetailDataItemList
    lateinit var listener: InfoModuleDetailAdapter.Listener
    lateinit var category: String

    override fun bind(data: InfoModuleItem) {
        this.data = (data as BasketItemEvent).item

        addToCartView.setTracking(category)
        // category is compared with three localized tracking strings. When it matches none of
        // them, no mode is set here and the card keeps whatever mode it had before.
        if (category == itemView.context.getString(R.string.ga_data_category_favorite_infomodule_article)) {
            addToCartView.setAddShoppingCartMode(ArticleAddToCartMode())
        } else if (category == itemView.context.getString(R.string.ga_data_category_favorite_infomodule_album)) {
            addToCartView.setAddShoppingCartMode(AlbumAddToCartMode())
        } else if (category == itemView.context.getString(R.string.ga_data_category_favorite_infomodule_video)) {
            addToCartView.setAddShoppingCartMode(VideoAddToCartMode())
        }

        val item = this.data
        // Null fields get defaults: an empty title, an empty image list and zero prices. Every
        // image URL gets an https: prefix, and isSoldOut is always false here.
        addToCartView.setup(ProductItem(
            salePageId = item.salePageId.toInt(),
            title = item.title ?: "",
            imageList = item.picList?.map { "https:$it" } ?: emptyList(),
            picUrl = "https:${item.picUrl}",
            price = item.price ?: BigDecimal.ZERO,
            suggestPrice = item.suggestPrice ?: BigDecimal.ZERO,
            isSoldOut = false
        ))
    }
}
