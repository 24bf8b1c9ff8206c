/*
 * Presents one basket entry as an info module item with view type 5 and as a SalePageItem. Its
 * getters read straight from the wrapped list item.
 */
package app.infomodule.detail

import com.torlanix.data.model.infomodule.InfoModuleCommonDetailDataItemList
import cms.settings.SalePageItem
import java.math.BigDecimal

class BasketItemEvent(
    val item: InfoModuleCommonDetailDataItemList
) : InfoModuleItem, SalePageItem {

    override fun viewType(): Int {
        return 5
    }

    override fun getTitle(): String {
        return item.title
    }

    override fun picUrl(): String {
        return "https:${item.picUrl}"
    }

    override fun onClick() {
    }

    override fun salePageId(): Int {
        // The stored id is converted with toInt().
        return item.salePageId.toInt()
    }

    override fun price(): BigDecimal {
        return item.price
    }

    override fun suggestPrice(): BigDecimal {
        return item.suggestPrice
    }
}
