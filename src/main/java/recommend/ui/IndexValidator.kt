package recommend.ui

import app.cart.viewmodel.ProductItem

// 依 index 取得 item，content type 一律為 null
class IndexValidator(private val items: List<ProductItem>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Read only to throw on a bad index; every item shares the null content type.
        items[index]
        return null
    }
}
