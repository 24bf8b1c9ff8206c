/*
 * Holds the product shown on a product card and the cart info, and publishes product actions
 * through an event gate. updateCartQty first writes the new quantity onto the product LiveData and
 * notifies its observers. It then copies the change into the cart's item list, matched by sale
 * page id. If no cart is set, only the product side changes.
 */
package app.cart.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.livedata.EventGate
import extensions.notifyDataChanged
import java.math.BigDecimal
import price.PriceRange
import product.ShoppingCartProductQty
import app.productcard.CartInfo

class CartViewModel @JvmOverloads constructor(
    private val repo: ProductCardComponentRepo = ProductCardComponentRepo()
) : ViewModel() {

    /**
     * While null, updateCartQty still updates the product but leaves every cart list untouched.
     */
    var cart: CartInfo? = null

    private val product: MutableLiveData<ProductItem> = MutableLiveData()

    fun getProduct(): ProductItem? {
        return product.value
    }

    private val favButtonSetting by lazy {
        MutableLiveData<FavButtonSetting>(
            FavButtonSetting(
                isEnable = false,
                itemTitle = "",
                itemPrice = 0.toBigDecimal()
            )
        )
    }

    data class FavButtonSetting(
        val isEnable: Boolean,
        val itemTitle: String,
        val itemPrice: BigDecimal,
        val categoryName: String? = null,
        val imageUrl: String? = null,
    )

    private val liveData: MutableLiveData<ProductItem> by lazy {
        MutableLiveData<ProductItem>()
    }

    private val productState: MutableLiveData<ProductStatus> by lazy {
        MutableLiveData<ProductStatus>()
    }

    private val productEvents: EventGate<Any> by lazy { EventGate<Any>() }

    private val errorLiveData by lazy(ErrorLiveDataSupplier)

    private val actionLiveData by lazy(ActionLiveDataSupplier)

    @get:JvmName("eventGate")
    private val events by lazy {
        EventGate<ProductAction>()
    }

    /**
     * Observers subscribe here to receive the ProductAction values sent through postAction.
     */
    fun getEvents(): EventGate<ProductAction> {
        return events
    }

    private fun postAction(action: ProductAction) {
        events.postValue(action)
    }

    var priceRangeSource: Triple<Boolean, Boolean, PriceRange>? = null

    /** A quantity of 0 removes the item from the cart; a positive one updates or adds it. */
    fun updateCartQty(salePageId: Int, qty: Int) {
        // If the product LiveData has no value, the safe call skips the assignment, but
        // notifyDataChanged still runs.
        product.value?.cartQty = ProductCartQtyWrapper(qty)
        notifyDataChanged(product)
        val cart = cart ?: return
        if (qty == 0) {
            // Removes every entry with this id, so duplicates go too; with items [(5,2)],
            // updateCartQty(5,0) leaves an empty list.
            cart.items.removeIf { it.salePageId == salePageId }
        } else if (qty > 0) {
            // Only the first match is updated: with [(5,2)], qty 3 gives [(5,3)], while id 7 with
            // qty 1 appends (7,1). A negative qty changes the product but not the cart.
            val found = cart.items.find { it.salePageId == salePageId }
            if (found != null) {
                found.qty = qty
            } else {
                cart.items.add(ShoppingCartProductQty(salePageId, qty))
            }
        }
    }
}
