package wc

import app.infomodule.detail.InfoModuleItem

/** The row between a detail and its related products: the related products' heading (type 1). */
class EmptyItem : InfoModuleItem {
    override fun viewType(): Int = 1
}
