package wc

import app.infomodule.detail.BasketItemEvent
import app.infomodule.detail.InfoModuleItem

/**
 * A loaded detail: [rows] are the screen's rows (detail, heading, related products), and
 * [basketItemList] the related products on their own for the basket.
 */
class DetailResult(rows: List<Any>, val basketItemList: List<BasketItemEvent>) {
    val allList: List<InfoModuleItem> = rows.filterIsInstance<InfoModuleItem>()
}
