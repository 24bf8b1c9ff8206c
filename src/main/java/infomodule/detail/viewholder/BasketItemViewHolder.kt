/*
 * Binds a basket-event item into a list row that shows a picture, a title, a sale price and a
 * struck-through original price. The view references are looked up once at construction, and the
 * fixed styling is applied in init. Each bind call therefore only sets the image, the text and the
 * visibility, which is all a reused row needs.
 */
package infomodule.detail.viewholder

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.price.format.PriceFormatHelper
import infomodule.detail.InfoModuleBaseViewHolder
import app.infomodule.detail.InfoModuleItem
import app.util.ImageLoader
import app.infomodule.detail.BasketItemEvent
import theme.AnalyticsTracker
import com.torlanix.module.infomodule.R

class BasketItemViewHolder(view: View) : InfoModuleBaseViewHolder<BasketItemEvent>(view) {

    val picture: ImageView = view.findViewById(R.id.info_basket_list_item_pic)
    val title: TextView = view.findViewById(R.id.info_basket_list_item_text)
    val suggestPrice: TextView = view.findViewById(R.id.info_basket_list_item_suggest_price)
    val price: TextView = view.findViewById(R.id.info_basket_list_item_price)

    init {
        price.setTextColor(
                AnalyticsTracker.getInstance().getSalePagePriceDetailColor(
                        view.resources.getColor(R.color.cms_color_regularRed)))
        // Assigning flags replaces every existing paint flag with strike-through alone, which also
        // clears anti-aliasing, so isAntiAlias is set again afterwards.
        suggestPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        suggestPrice.paint.isAntiAlias = true
    }

    override fun bind(data: InfoModuleItem) {
        val item = (data as BasketItemEvent).item
        ImageLoader.getInstance(itemView.context).showImage(picture, "https:${item.picUrl}")

        val itemPrice = item.price
        val itemSuggestPrice = item.suggestPrice
        // When either price is null, both price views are cleared.
        if (itemPrice != null && itemSuggestPrice != null) {
            val formattedPrice = PriceFormatHelper.format(itemPrice)
            formattedPrice.showCurrencySymbol = true
            price.text = formattedPrice.toString()
            // the original price is only shown when it differs from the sale price
            if (itemPrice.compareTo(itemSuggestPrice) == 0) {
                // INVISIBLE keeps the view's layout space, unlike GONE, so the row keeps its shape
                // whether or not the original price appears.
                suggestPrice.visibility = View.INVISIBLE
            } else {
                val formattedSuggestPrice = PriceFormatHelper.format(itemSuggestPrice)
                formattedSuggestPrice.showCurrencySymbol = true
                suggestPrice.text = formattedSuggestPrice.toString()
                suggestPrice.visibility = View.VISIBLE
            }
        } else {
            price.text = ""
            suggestPrice.text = ""
            suggestPrice.visibility = View.INVISIBLE
        }

        title.text = item.title
    }
}
