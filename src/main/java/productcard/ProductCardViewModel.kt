/*
 * Keeps each product card's display data in an observable map keyed by item id, and one-shot UI
 * events in a separate observable store keyed the same way. reloadCards rebuilds every card from
 * the repository's data source, and updateFavoriteState rewrites one card's heart from the
 * device's favourite list. The favourite and cart actions run in viewModelScope coroutines, call
 * the repository, and then update a card or post events for it. The cart flow posts Loading, asks
 * checkEvents whether a dialog or message should replace the add, and otherwise adds to the cart
 * and posts Done. Idle is posted at the very end in every case.
 */
package productcard

import addtocart.salepage.AddToCartPromotionDialogs
import addtocart.salepage.PromotionCheckResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks.StringRes2
import app.helper.EventBus
import app.helper.LoginAnalytics
import app.rx.ErrorHandler
import app.shopconfig.StockStatus
import com.torlanix.data.model.salepagev2info.RegularSalePageChecker
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.RestrictedProductDialog
import kotlinx.coroutines.launch
import observable.ObservableEvents
import observable.ObservableMap
import productcard.model.CardEvent
import productcard.model.ClickInfo
import productcard.model.FavoriteStatus
import productcard.model.ProductCardMapper
import productcard.repo.AddToCartResult
import productcard.repo.ProductRepository
import salepage.SalePageStatus

class ProductCardViewModel(val repository: ProductRepository) : ViewModel() {

    private val mutableCards = ObservableMap<Int, ClickInfo>()
    val cards: observable.ObservableMap<Int, ClickInfo> = mutableCards

    private val mutableEvents = ObservableEvents<Int, CardEvent>()
    val events: observable.ObservableEvents<Int, CardEvent> = mutableEvents

    /**
     * Walks the keys in the map's iteration order and counts each one as a position, invoking the
     * callback once for the first match and then stopping; an unknown id never invokes it.
     * Example: with keys 12, 7, 30 and itemId 7, the callback gets position 1 and the card for 7.
     */
    fun emitCardPosition(itemId: Int, callback: (Int, ClickInfo) -> Unit) {
        mutableCards.map.keys.forEachIndexed { position, key ->
            if (key == itemId) {
                callback.invoke(position, mutableCards.map.getValue(key))
                return
            }
        }
    }

    fun isFavoriteBlocked(itemId: Int): Boolean {
        val card = mutableCards.map[itemId] ?: return false
        // A missing card is never blocked; otherwise the card is blocked only when it requires
        // login and the restricted dialog state is not exactly true, so null counts the same as
        // false.
        return card.requiresLogin && RestrictedProductDialog.restrictedDialogState.value != true
    }

    /**
     * Replaces the whole map in one call, so cards whose product item is now gone disappear.
     */
    fun reloadCards() {
        val dataSource = repository.dataSource
        val mapper = ProductCardMapper(repository.context)
        mutableCards.replaceAll(
            dataSource.keys
                .mapNotNull { key ->
                    val itemId = key.toInt()
                    val item = dataSource.getProductItem(itemId)
                    item?.let {
                        itemId to mapper.map(
                            it,
                            dataSource.getShoppingCartItems(),
                            dataSource.getSiteId(),
                            RestrictedProductDialog.restrictedDialogState.value == true
                        )
                    }
                }
                .toMap(LinkedHashMap<Int, ClickInfo>())
        )
    }

    fun updateFavoriteState(itemId: Int) {
        val card = mutableCards.map[itemId] ?: return
        val analytics = LoginAnalytics(repository.context)
        // A missing sale page id falls back to 0, so the check then looks for "0" in the favourite
        // list.
        val salePageId = repository.getSalePageId(itemId) ?: 0
        val favorite = analytics.favoriteIds.contains(salePageId.toString())
        // Only the favourite flag changes; the enabled flag is copied from the existing card.
        mutableCards.put(
            itemId,
            card.copy(favorite = FavoriteStatus(card.favorite.enabled, favorite))
        )
    }

    fun addFavoriteProduct(itemId: Int) {
        viewModelScope.launch { addFavorite(itemId, itemId, true) }
    }

    /**
     * On success, the card refreshes and the success message goes to itemId. Any exception,
     * including one thrown inside updateFavoriteState, is logged only when shouldLog is set, and
     * its error message goes to errorId.
     */
    private suspend fun addFavorite(itemId: Int, errorId: Int, shouldLog: Boolean) {
        runCatching {
            repository.addFavoriteProduct(itemId)
            updateFavoriteState(itemId)
            mutableEvents.put(
                itemId,
                CardEvent.ShowMessage(
                    repository.context.getString(StringRes2.toast_favorite_add_success)
                )
            )
        }.onFailure { error ->
            if (shouldLog) {
                ErrorHandler.handleError(error)
            }
            mutableEvents.put(
                errorId,
                CardEvent.ShowMessage(repository.getDataErrorMessage())
            )
        }
    }

    /**
     * itemId receives the progress and result events, previousItemId receives the error message,
     * and errorId receives the final Idle.
     */
    private suspend fun addToShoppingCart(
        shouldLog: Boolean,
        itemId: Int,
        previousItemId: Int,
        errorId: Int
    ) {
        // The finally block posts Idle even after an early return from checkEvents or after a
        // failure.
        try {
            runCatching {
                mutableEvents.put(itemId, CardEvent.Loading)
                val wrapper = repository.getProductInfo(itemId)
                val event = checkEvents(itemId, wrapper)
                // A non-null event replaces the add itself; returning from runCatching skips the
                // Done event, but Idle still follows.
                if (event != null) {
                    mutableEvents.put(itemId, event)
                    return@runCatching
                }
                // The card's own skuId wins; otherwise the first SKU of the sale page is used, and
                // an empty list makes first() throw, which ends in the error message.
                val skuId = repository.dataSource.getProductItem(itemId)?.skuId ?: wrapper.skuPropertySetList.first().SaleProductSKUId
                when (val result = repository.addToCart(wrapper.salePageId, skuId)) {
                    is AddToCartResult.Success -> {
                        mutableEvents.put(
                            itemId,
                            CardEvent.ShowMessage(
                                repository.context.getString(StringRes2.add_cart_success)
                            )
                        )
                        repository.trackAddToCart(itemId, wrapper)
                    }

                    is AddToCartResult.Failure -> {
                        mutableEvents.put(itemId, CardEvent.ShowError(result.message))
                    }
                }
                // The cart count refresh and Done follow both a Success and a Failure result; only
                // Success is tracked.
                EventBus.refreshShoppingCartCount(null)
                mutableEvents.put(itemId, CardEvent.Done)
            }.onFailure { error ->
                if (shouldLog) {
                    ErrorHandler.handleError(error)
                }
                mutableEvents.put(
                    previousItemId,
                    CardEvent.ShowMessage(repository.getDataErrorMessage())
                )
            }
        } finally {
            mutableEvents.put(errorId, CardEvent.Idle)
        }
    }

    /**
     * Returns the event that should replace the add, or null to let the add go ahead. The
     * promotion list and, for regular-order pages only, the order info are fetched before any
     * branch is chosen.
     */
    private suspend fun checkEvents(
        itemId: Int,
        wrapper: SalePageWrapper
    ): CardEvent? {
        val promoList = repository.getPromotionList(itemId)
        val order = if (RegularSalePageChecker.isRegularOrderSalePage(wrapper.majorList)) {
            repository.getRegularOrderInfo(itemId)
        } else {
            null
        }

        return when (val result = AddToCartPromotionDialogs.checkPromotions(
            promoList,
            repository.dataSource.getShoppingCartItems()
        )) {
            is PromotionCheckResult.PromotionMatched,
            is PromotionCheckResult.NoPromotion -> {
                // The branches are tried in order, so a blocked card takes precedence over every
                // sale page status.
                when {
                    isFavoriteBlocked(itemId) -> {
                        // The event carries a callback that starts the whole cart flow again for
                        // the same item, with logging on.
                        CardEvent.AddToCart { viewModelScope.launch { addToShoppingCart(true, itemId, itemId, itemId) } }
                    }
                    SalePageStatus.valueOf(wrapper.statusDef) == SalePageStatus.NoStart -> {
                        CardEvent.ShowMessage(repository.context.getString(StringRes2.salepage_not_start))
                    }
                    SalePageStatus.valueOf(wrapper.statusDef) == SalePageStatus.SoldOut -> {
                        // A sold-out page shows the add-to-cart dialog only when its sold-out
                        // action is a back-in-stock alert and it has an SKU or the feature flag is
                        // on; otherwise it shows the sold-out label.
                        if (StockStatus.findByValue(wrapper.soldOutActionType) == StockStatus.BACK_IN_STOCK_ALERT &&
                            (wrapper.hasSKU() || repository.featureEnabled)
                        ) {
                            CardEvent.ShowAddToCartPromotion(
                                order,
                                wrapper,
                                repository.dataSource.getShoppingCartMode(itemId),
                                repository.dataSource.getShoppingCartItems()
                            )
                        } else {
                            CardEvent.ShowMessage(repository.context.getString(StringRes2.btn_label_soldout))
                        }
                    }
                    SalePageStatus.valueOf(wrapper.statusDef) in listOf(
                        SalePageStatus.UnListing,
                        SalePageStatus.IsClosed
                    ) -> {
                        CardEvent.ShowMessage(repository.context.getString(StringRes2.salepage_not_available))
                    }
                    SalePageStatus.valueOf(wrapper.statusDef) == SalePageStatus.Normal -> {
                        when {
                            wrapper.isShareToBuy -> {
                                CardEvent.ShowMessage(
                                    repository.context.getString(StringRes2.share_to_buy_dialog_title)
                                )
                            }
                            // Example: a card whose item already has a skuId skips this branch and
                            // gets null, so the add goes straight to that SKU.
                            repository.dataSource.getProductItem(itemId)?.skuId == null &&
                                !repository.secondFeatureEnabled &&
                                (wrapper.hasSKU() || wrapper.isPointsPayProduct || repository.featureEnabled) -> {
                                CardEvent.ShowAddToCartPromotion(
                                    order,
                                    wrapper,
                                    repository.dataSource.getShoppingCartMode(itemId),
                                    repository.dataSource.getShoppingCartItems()
                                )
                            }
                            else -> {
                                null
                            }
                        }
                    }
                    else -> null
                }
            }
            is PromotionCheckResult.ShouldLogin -> {
                val productItem = repository.dataSource.getProductItem(itemId)
                // Hidden pages are passed by their code instead of their id.
                val productId = if (productItem?.statusDef == SalePageKindDef.Hidden) -1 else wrapper.salePageId
                val productCode = if (productItem?.statusDef == SalePageKindDef.Hidden) productItem.salePageCode else null
                CardEvent.ShowLogin(productId, productCode, productItem?.statusDef ?: SalePageKindDef.Normal)
            }
            is PromotionCheckResult.RestrictedPromotions -> {
                CardEvent.ShowRestrictedPromotions(result.restrictedPromotions)
            }
        }
    }

    /** The card binder's calls: the heart on, off; the sale page group's product; the cart button. */
    fun addFavorite(itemId: Int) = addFavoriteProduct(itemId)

    fun removeFavorite(itemId: Int) {
        // Runs the job in viewModelScope with logging on, passing itemId as both ids.
        viewModelScope.launch { RemoveFavoriteJob(true, this@ProductCardViewModel, itemId, itemId).invoke(this) }
    }

    fun fetchGroupItems(itemId: Int, groupId: Int) {
        viewModelScope.launch { ProductGroupItemFetchJob(true, this@ProductCardViewModel, itemId, groupId, itemId).invoke(this) }
    }

    /**
     * The public cart entry uses itemId for all three event targets and always logs errors.
     */
    fun addToShoppingCart(itemId: Int) {
        viewModelScope.launch { addToShoppingCart(true, itemId, itemId, itemId) }
    }

    /** The card's favourite is off on the server: its heart follows the device's list again. */
    fun removeLocal(itemId: Int) = updateFavoriteState(itemId)

    /** A card's new content, and a message for a card. */
    val clickInfoChannel = CardChannel<ClickInfo> { itemId, info -> mutableCards.put(itemId, info) }
    /**
     * Only the Text subtype is accepted; any other message makes the cast throw
     * ClassCastException.
     */
    val messageChannel = CardChannel<messages.ViewMessage> { itemId, message ->
        mutableEvents.put(itemId, CardEvent.ShowMessage((message as messages.ViewMessage.Text).text))
    }

    /**
     * send calls the target straight away on the caller's thread, with no buffering.
     */
    class CardChannel<V>(private val target: (Int, V) -> Unit) {
        fun send(itemId: Int, value: V) = target(itemId, value)
    }
}
