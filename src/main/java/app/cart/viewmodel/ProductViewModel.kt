package app.cart.viewmodel

import app.helper.CartUpdateNotifier

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import addtocart.salepage.AddToCartPromotionDialogs
import addtocart.salepage.PromotionCheckResult
import addtocart.salepage.SalePagePromotionInfoRepo
import api.coroutines.PromotionApi
import api.coroutines.getShoppingCartItemCount
import app.livedata.EventGate
import app.productcard.CartInfo
import app.shopconfig.AppConfig
import app.shopconfig.StockStatus
import com.torlanix.data.model.salepage.SalePageRealTimeData
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import member.MemberCollectionRepo
import product.ShoppingCartProductQty
import salepage.SalePageStatus
import shoppingcart.ShoppingCartApiProvider
import java.math.BigDecimal

/**
 * A product card's view model: the card's product, and its add to cart — the member-promotion
 * check, the sale page's status from the server, then the SKU dialog (a page with SKUs to choose)
 * or a direct add of its only SKU; the outcome comes out as one-off events, and a successful add
 * raises the card's cart quantity and the app's cart count ([cartItemCount]).
 */
class ProductViewModel(private val position: Int) : ViewModel() {

    /** The cart-quantity control's shared state of the list the card is in. */
    var cart: CartInfo? = null

    private val mutableProduct = MutableLiveData<ProductItem>()
    val product: LiveData<ProductItem> = mutableProduct

    val events = EventGate<ProductAction>()
    val showSkuEvent = EventGate<ShowSkuEvent>()
    val sendEcommerceEvent = EventGate<SendEcommerceEvent>()
    val productStatus = MutableLiveData<ProductStatus>()
    val cartState = EventGate<ProductCartState>()

    val debounceState = DebounceState(viewModelScope)

    /** (not started, sold out) of the card's product, as its add to cart checks them. */
    val sellingState: Pair<Boolean, Boolean>?
        get() = getCurrentProduct()?.let { Pair(false, it.isSoldOut) }

    /** The cart line the quantity control is changing, until its change settles. */
    private var modifyingCartItem: ShoppingCartProductQty? = null

    data class FavButtonSetting(
        val isEnable: Boolean,
        val itemTitle: String,
        val itemPrice: BigDecimal,
        val categoryName: String? = null,
        val imageUrl: String? = null,
    )

    fun getCurrentProduct(): ProductItem? = mutableProduct.value

    /** The card's product under the names app.productcard.ViewClickListener and unnamed.ViewClickHandler read. */
    val cartItem: ProductItem? get() = getCurrentProduct()
    fun currentProduct(): ProductItem? = getCurrentProduct()

    fun setProduct(product: ProductItem) {
        mutableProduct.value = product
    }

    /**
     * (quantity control shown, sold-out cover shown, stock status): a product with a selling limit
     * that is not sold out offers the quantity control.
     */
    fun getSellingState(product: ProductItem?): Triple<Boolean, Boolean, StockStatus> {
        if (product == null) return Triple(false, false, StockStatus.OUT_OF_STOCK)
        return Triple(!product.isSoldOut && product.sellingQty > 0, product.isSoldOut, StockStatus.OUT_OF_STOCK)
    }

    fun resetModifyingCartItem() {
        modifyingCartItem = null
    }

    /** The quantity control set [qty] of [salePageId]: the card's quantity and the list's cart follow. */
    fun updateCartQty(salePageId: Int, qty: Int) {
        mutableProduct.value?.let { mutableProduct.value = it.copy(productCartQtyWrapper = ProductCartQtyWrapper(qty)) }
        val items = cart?.items as? MutableList<ShoppingCartProductQty> ?: return
        val found = items.find { it.salePageId == salePageId }
        when {
            qty == 0 -> items.removeAll { it.salePageId == salePageId }
            found != null -> found.qty = qty
            else -> items.add(ShoppingCartProductQty(salePageId, qty))
        }
        modifyingCartItem = items.find { it.salePageId == salePageId }
    }

    /** Puts the card's product in the cart when it can be bought; [triggerEvent] posts the outcome. */
    suspend fun addToCartIfAvailable(triggerEvent: Boolean, groupBuyData: Any?) {
        val product = getCurrentProduct() ?: return
        productStatus.value = ProductStatus.Loading
        try {
            val idOrCode = if (product.kind == SalePageKindDef.Hidden) product.displayId ?: product.salePageId.toString()
            else product.salePageId.toString()
            val promotions = SalePagePromotionInfoRepo().fetchPromotionInfoList(product.salePageId, idOrCode)
            val collected = runCatching { MemberCollectionRepo().getMemberCollectionIds() }.getOrDefault(emptyList())
            when (val check = AddToCartPromotionDialogs.checkPromotions(promotions, collected)) {
                is PromotionCheckResult.RestrictedPromotions ->
                    post(triggerEvent, ProductAction.ShowMemberNotQualifiedDialog(check.restrictedPromotions))
                PromotionCheckResult.ShouldLogin ->
                    post(triggerEvent, ProductAction.RequestLoginToGoProductPage(product.salePageId, product.displayId, product.kind))
                else -> addAvailable(triggerEvent, product, idOrCode)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            post(triggerEvent, ProductAction.Failed(e.message ?: ""))
        } finally {
            productStatus.value = ProductStatus.Loaded
        }
    }

    private suspend fun addAvailable(triggerEvent: Boolean, product: ProductItem, idOrCode: String) {
        val shopId = AppConfig.getShopId()
        val info = withContext(Dispatchers.IO) {
            PromotionApi.webCdnService.getSalePageV2Info(shopId, idOrCode, AppConfig.languageId, "AndroidApp", true, null)
        }.body()?.takeIf { it.returnCode == "API0001" }
        if (info == null) {
            post(triggerEvent, ProductAction.WarnProductUnavailable)
            return
        }
        val realTime = withContext(Dispatchers.IO) {
            PromotionApi.webApiService.getSalePageRealTimeData(info.data?.salePageId ?: product.salePageId)
        }.body() ?: SalePageRealTimeData.EMPTY
        val page = SalePageWrapper(info, realTime)
        val status = runCatching { SalePageStatus.valueOf(page.statusDef) }.getOrDefault(SalePageStatus.Normal)
        when (status) {
            SalePageStatus.NoStart -> post(triggerEvent, ProductAction.WarnProductNotStart)
            SalePageStatus.SoldOut ->
                if (StockStatus.from(page.soldOutActionType) == StockStatus.BACK_IN_STOCK_ALERT &&
                    (page.hasSKU() || AppConfig.shouldShowSkuSelector())
                ) showSkuEvent.setValue(ShowSkuEvent(page, null))
                else post(triggerEvent, ProductAction.WarnProductSoldOut)
            SalePageStatus.UnListing, SalePageStatus.IsClosed, SalePageStatus.Deleted ->
                post(triggerEvent, ProductAction.WarnProductUnavailable)
            SalePageStatus.Normal ->
                if (page.hasSKU() || AppConfig.shouldShowSkuSelector()) {
                    showSkuEvent.setValue(ShowSkuEvent(page, null))
                } else {
                    val skuId = page.skuPropertySetList.firstOrNull()?.saleProductSkuId ?: 0
                    val request = AddToShoppingCartRequest(shopId, page.salePageId, skuId, 1, "", 0, true, null)
                    val result = withContext(Dispatchers.IO) {
                        ShoppingCartApiProvider.getService().getAddToShoppingCartCoroutine(request)
                    }.body()
                    if (result?.ReturnCode == "API5101") {
                        val qty = (getCurrentProduct()?.productCartQtyWrapper?.productCartQty ?: 0) + 1
                        updateCartQty(product.salePageId, qty)
                        post(triggerEvent, ProductAction.Success)
                        sendEcommerceEvent.setValue(SendEcommerceEvent(page))
                        refreshCartItemCount()
                    } else {
                        post(triggerEvent, ProductAction.Failed(result?.Message ?: ""))
                    }
                }
        }
    }

    private fun post(triggerEvent: Boolean, action: ProductAction) {
        if (triggerEvent) events.setValue(action)
    }

    companion object {
        /** The number of items in the member's cart, as the server last said (the app's one count, [CartUpdateNotifier]). */
        @JvmStatic
        val cartItemCount: LiveData<Int> get() = CartUpdateNotifier.shoppingCartItemCount

        /** Reads the member's cart count from the server into [cartItemCount]. */
        @JvmStatic
        suspend fun refreshCartItemCount() {
            runCatching { getShoppingCartItemCount(AppConfig.getShopId()) }.getOrNull()
                ?.toString()?.trim('"')?.toIntOrNull()
                ?.let { CartUpdateNotifier.shoppingCartItemCount.value = it }
        }
    
        /** Posts [action] as one of [vm]'s one-off events (addToShoppingCart). */
        @JvmStatic
        fun postAction(vm: ProductViewModel, action: ProductAction) = vm.events.postValue(action)
    }

    // The add to cart (AddToCartCoroutine.kt's addToShoppingCart) and
    // SalePageStateMapper read the view model under these names.
    fun getProduct(): ProductItem? = getCurrentProduct()
    val clickShoppingCartEvents = EventGate<ClickShoppingCartEvent>()
    val loading: MutableLiveData<ProductStatus> get() = productStatus
    val repo: ProductCardComponentRepo by lazy { ProductCardComponentRepo() }
    val showSkuEvents: EventGate<ShowSkuEvent> get() = showSkuEvent
    val ecommerceEvents: EventGate<SendEcommerceEvent> get() = sendEcommerceEvent
    var priceRangeSource: SalePageState? = null
}
