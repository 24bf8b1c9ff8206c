package cartview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ShoppingCartRepository
import app.rx.CompositeDisposableHelper
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TelreMex
import io.reactivex.Flowable
import listitem.SalePageItem

/**
 * The cart screen's state: the cart as last read from the server ([cart]), whether a call is
 * running ([loading]) and the last failure's message ([error]). A quantity change or a delete
 * reads the cart again, so the lines and totals shown are the server's.
 */
class CartViewModel : ViewModel() {

    val cart = MutableLiveData<ShoppingCartV4?>()
    val loading = MutableLiveData(false)
    val error = MutableLiveData<String?>()

    val disposables = CompositeDisposableHelper()

    /** Reads the cart; [load] does the call (the cart request of app.res.CartRequestHandler). */
    var load: ((CartViewModel) -> Unit)? = null

    fun refresh() {
        loading.value = true
        load?.invoke(this)
    }

    /** The loaded cart (from the load's callback). */
    fun onCartLoaded(loaded: ShoppingCartV4?) {
        loading.value = false
        cart.value = loaded
    }

    fun onCartFailed(message: String?) {
        loading.value = false
        error.value = message
    }

    fun changeQty(line: TelreMex, qty: Int) {
        write(ShoppingCartRepository.modifyItemQty(app.shopconfig.AppConfig.getShopId(), line.salePageId, line.saleProductSKUId, qty))
    }

    /** Removes the line of [wrapper] (row [target] of the list). */
    fun deleteItem(target: Int, wrapper: SalePageItem) {
        write(ShoppingCartRepository.deleteItem(app.shopconfig.AppConfig.getShopId(), wrapper.salePageId, wrapper.skuId))
    }

    private fun write(call: Flowable<ReturnCode>) {
        loading.value = true
        disposables.add(
            call.subscribe({
                refresh()
                app.helper.CartUpdateNotifier.notifyCartUpdated(null)
            }, { onCartFailed(it.message) }),
        )
    }

    override fun onCleared() {
        disposables.clear()
    }

    /** The checkout step the page's button goes to (the cart activity's goToCheckout). */
    var checkout: (() -> Unit)? = null

    /** The checkout button (app.dialog2.DispatchingClickListener's branch 1). */
    fun onButtonClick() {
        checkout?.invoke()
    }

    /** A cart dialog's button ([text]) was pressed: runs its [handler]. */
    fun onDialogButtonClick(text: String, handler: () -> Unit) {
        handler()
    }
}
