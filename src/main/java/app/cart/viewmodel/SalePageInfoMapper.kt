/*
 * Builds a FavButtonSetting from a ProductItem. The first field takes isFavEnabled, and the
 * category is the first entry of categories when that list is non-empty, otherwise categoryName.
 */
package app.cart.viewmodel

internal object SalePageInfoMapper:
        (ProductItem) -> ProductViewModel.FavButtonSetting {

    override fun invoke(product: ProductItem): ProductViewModel.FavButtonSetting {
        val isPreOrderHide = product.isFavEnabled
        val categoryName = if (product.categories != null && product.categories.isNotEmpty())
            product.categories[0]
        else
            product.categoryName
        return ProductViewModel.FavButtonSetting(
            isPreOrderHide, product.title, product.price, categoryName
        )
    }
}
