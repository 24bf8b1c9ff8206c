/*
 * Holds the state of the cart-price hint bar. fetchData reads the shopping cart from the server
 * and publishes the result through LiveData for the bar's visibility, its total price and its
 * action. A click listener later reads actionEvents to choose between the cart and quick checkout,
 * then posts to cartClickEvents or quickCheckoutEvents. shouldFetch stays false while a request is
 * pending. The subscriptions are held in a CompositeDisposable that is cleared in onCleared.
 */
package garvinor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.repository.ShoppingCartRepository
import app.shopconfig.AppConfig
import com.google.gson.JsonParser
import io.reactivex.disposables.CompositeDisposable
import service.ServiceType
import java.math.BigDecimal

/** The cart-price hint bar's state: the member's cart total from the server and the bar's action. */
class GarviNorViewModel : ViewModel() {

    enum class ShoppingPriceAction { GoToCart, QuickCheckout }

    /**
     * Each LiveData is wrapped in lazy, so it is made on first use and is reached through .value.
     */
    val visibilityEvents = lazy { MutableLiveData<Boolean>() }
    val priceEvents = lazy { MutableLiveData<BigDecimal>() }
    val actionEvents = lazy { MutableLiveData<ShoppingPriceAction?>() }
    val cartClickEvents = lazy { MutableLiveData<CartCheckResult>() }
    val quickCheckoutEvents = lazy { MutableLiveData<DetailViewModel>() }

    var serviceType: ServiceType? = null

    /** A fetch runs unless one is under way. */
    var shouldFetch: Boolean = true
        private set

    private val disposables = CompositeDisposable()

    /** Reads the cart: a cart with lines shows the bar with its total; an empty one hides it. */
    fun fetchData(serviceType: ServiceType) {
        shouldFetch = false
        disposables.add(
            ShoppingCartRepository.fetchShoppingCart(AppConfig.getShopId(), null, null, null, null, null)
                .subscribe({ json ->
                    shouldFetch = true
                    // Parses the raw JSON text: the cart lines are under Data.SalePageList and the
                    // total is under Data.TotalPayment.
                    val data = JsonParser().parse(json).asJsonObject.getAsJsonObject("Data")
                    val lines = data?.getAsJsonArray("SalePageList")
                    // A missing Data object, a missing list or zero lines each hide the bar and
                    // leave the price and action as they were.
                    if (lines == null || lines.size() == 0) {
                        visibilityEvents.value.value = false
                        return@subscribe
                    }
                    priceEvents.value.value = data.get("TotalPayment")?.asBigDecimal ?: BigDecimal.ZERO
                    // The serviceType argument chooses the action, and a retail store gets quick
                    // checkout; the serviceType property is not set here.
                    actionEvents.value.value =
                        if (serviceType == ServiceType.RetailStore) ShoppingPriceAction.QuickCheckout else ShoppingPriceAction.GoToCart
                    visibilityEvents.value.value = true
                }, {
                    // Any error hides the bar and lets the next fetch start.
                    shouldFetch = true
                    visibilityEvents.value.value = false
                }),
        )
    }

    override fun onCleared() {
        // Disposing the subscriptions stops the callbacks from writing to LiveData after the view
        // model is gone.
        disposables.clear()
    }
}
