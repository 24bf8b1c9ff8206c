/*
 * Looks up the item at an index, casts it to ProductItem and passes both to itemAction; an item of
 * any other type throws.
 */
package productbrand.category.ui

class IndexedItemLambda(
    val itemAction: ItemKeySelector,
    val items: List<Any?>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return itemAction(index, item as app.cart.viewmodel.ProductItem)
    }
}
