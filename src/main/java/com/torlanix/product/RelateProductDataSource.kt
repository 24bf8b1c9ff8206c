/*
 * Holds related and recommended products for the product page and serves them through the
 * ProductDataSource interface. Callers fill the three lists and then call refreshProductMap to
 * rebuild productMap, which backs getItem and keys. getViewType picks a display mode from which
 * list an id belongs to. The loaded flag is set from outside and only returned by isLoaded.
 */
package com.torlanix.product

import cartmode.DefaultMode
import cartmode.RecommendProductAMode
import cartmode.RecommendProductBMode
import cartmode.ShoppingCartMode
import datasource.ProductDataSource
import app.cart.viewmodel.ProductItem
import res.StringResources

class RelateProductDataSource(context: ProductPageActivity) : ProductDataSource {
    var loaded = false
    val productMap: LinkedHashMap<Int, ProductItem> = linkedMapOf()
    private val gaCategory: String =
        context.getString(StringResources.ga_data_category_favorite_productpage_relate_product)
    private val productAViewType: ShoppingCartMode = RecommendProductAMode()
    private val productBViewType: ShoppingCartMode = RecommendProductBMode()
    private val defaultViewType: ShoppingCartMode = DefaultMode()

    val recommendProductAList: ArrayList<ProductItem> = arrayListOf()
    val recommendProductBList: ArrayList<ProductItem> = arrayListOf()
    val extraProductList: ArrayList<ProductItem> = arrayListOf()

    /**
     * A is checked before B, so an id found in both lists gets the A mode. Each call maps the
     * lists anew, which costs time linear in their size.
     */
    override fun getViewType(sk: Int): ShoppingCartMode {
        return when (sk) {
            in recommendProductAList.map { it.salePageId } -> productAViewType
            in recommendProductBList.map { it.salePageId } -> productBViewType
            else -> defaultViewType
        }
    }

    override fun getItem(sk: Int): ProductItem? = productMap[sk]

    override fun isLoaded(): Boolean = loaded

    override val keys: Set<Int> get() = this.productMap.keys

    override fun getGaCategory(): String = gaCategory

    override fun updateItem(productSk: Int, entity: ProductItem) {}

    override val itemList: ArrayList<String> = arrayListOf()

    private val productAEntries get(): List<Pair<Int, ProductItem>> = recommendProductAList.map {
        Pair(
            it.salePageId,
            it
        )
    }

    private val productBEntries get(): List<Pair<Int, ProductItem>> = recommendProductBList.map {
        Pair(
            it.salePageId,
            it
        )
    }

    /**
     * Entries go into the LinkedHashMap in A, then B, then extra order. A duplicate id keeps its
     * first insertion position but holds the item from the last list that has it. For example, id
     * 7 in both A and extra yields the extra item in A's slot.
     */
    fun refreshProductMap() {
        this.productMap.apply {
            clear()
            productAEntries.forEach {
                put(it.first, it.second)
            }
            productBEntries.forEach {
                put(it.first, it.second)
            }
            extraProductList.map { Pair(it.salePageId, it) }.forEach {
                this.put(it.first, it.second)
            }
        }
    }
}
