/*
 * Turns an add-to-cart tap into one of several outcomes: a direct cart add, the sku dialog, a
 * login prompt, a promotion list or a status toast. onAddToCartClicked hands the tap to
 * buttonCallback when one is set. Otherwise, in hidden mode, it fetches the sale page through
 * fetchSalePage and checks the result; outside hidden mode it checks the data already held in
 * mRepo. checkSalePageStatus runs the promotion check first, then the restricted-product check,
 * then the page status. The fields are read at click time, so callers set them beforehand. Both
 * network calls add their disposables to mRepo.compositeDisposable.
 */
package addtocart.salepage

import androidx.lifecycle.LifecycleOwner
import app.shopconfig.AppConfig
import appconfig.SoldOutActionType
import b4.AddToCartFlag
import com.torlanix.base.api.TorlaNixApiClientV2
import com.torlanix.data.model.apiresponse.ReturnCode
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageKindDef
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.RestrictedProductDialog
import com.torlanix.ui.ProductBottomButton
import salepage.SalePageStatus
import ea.StringResources
import shoppingcart.ShoppingCartMode
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import km.AddToCartApi
import app.callbacks.StringRes
import app.callbacks.composeWithScheduler
import app.helper.CartUpdateNotifier
import promotion.PromotionInfo
import app.util.resolveStatus

/**
 * 選 sku or 加入購物車 Presenter
 */
internal class AddShoppingCartPresenter(
    var mMode: ShoppingCartMode,
    val mView: PrilaVikContract,
    val mRepo: PrilaVikStateHolder
) {

    /**
     * Sent as a string to the sale page API when the kind is null or Normal; defaults to 0.
     */
    var salePageId: Int = 0

    /** [salePageId] under the name the cart's buy-extra card sets it (PrilaVikSalePageCard). */
    var quantity: Int
        get() = salePageId
        set(value) { salePageId = value }

    /**
     * When null, addToCart falls back to the page's first sku, and checkSalePageStatus only adds
     * directly for plain, non-points products.
     */
    var skuId: Int? = null

    /**
     * Read only when salePageKindDef parses to the Hidden kind.
     */
    var hiddenSalePageId: String? = null

    /**
     * Kept as a raw string and parsed with SalePageKindDef.from on each click.
     */
    var salePageKindDef: String? = null

    var lifecycleOwner: LifecycleOwner? = null

    /**
     * When non-null, this callback takes over the click entirely and no fetch or status check runs
     * here.
     */
    var buttonCallback: ProductBottomButton.ButtonCallback? = null

    internal fun onAddToCartClicked() {
        val bc = buttonCallback
        if (bc != null) {
            // The callback is told whether the current mode is buy-now.
            bc.onClick(mMode.isBuyNow)
        } else {
            if (mMode.isHiddenMode) {
                when (val kindDef = salePageKindDef) {
                    // With no kind given, or the Normal kind, the sale page id is sent; only the
                    // Hidden kind sends hiddenSalePageId, and any other kind does nothing.
                    null -> fetchSalePage(salePageId.toString())
                    else -> when (SalePageKindDef.from(kindDef)) {
                        SalePageKindDef.Normal -> {
                            fetchSalePage(salePageId.toString())
                        }
                        SalePageKindDef.Hidden -> {
                            fetchSalePage(hiddenSalePageId)
                        }
                        else -> {}
                    }
                }
            } else {
                // Outside hidden mode, nothing is fetched; the holder's own fromCache flag decides
                // whether member collection ids reach the sku dialog.
                checkSalePageStatus(mRepo.salePageWrapper, mRepo.regularOrder, mRepo.memberCollectionIds, mRepo.additionalPromotionInfo, mRepo.fromCache)
            }
        }
    }

    /**
     * Shows progress, then posts a request with quantity 1 for the chosen or fallback sku;
     * AddCartSubscriber reports back through the callback built below.
     */
    fun addToCart(salePageWrapper: SalePageWrapper) {
        mView.onProcessStart()
        val callback = object : PrilaVikStateHolder.AddCallback {
            override fun onSuccess(salepage: SalePageWrapper) {
                mView.showToastById(StringRes.add_cart_success)
                CartUpdateNotifier.notifyCartUpdated(null)
                mView.trackAddToCart(salepage, mMode)
                // Success also shows an alert keyed by the tracking strings, with a different
                // label for buy-now and regular add.
                mView.showAlertDialog(StringResources.ga_category_shoppingcart, StringResources.ga_addshoppingcart_nosku_action, if (mMode.isBuyNow) StringResources.ga_addshoppingcart_immediately_label else StringResources.ga_addshoppingcart_label)
                // In buy-now mode the page is closed after a successful add.
                if (mMode.isBuyNow) {
                    mView.closePage()
                }
            }

            override fun onError(message: String) {
                mView.showToast(message)
            }

            override fun onReturnCode(returnCode: ReturnCode) {
                // The API return code is passed on to the view for it to handle.
                mView.onAddToCartResult(returnCode)
            }
        }

        // The flag is set before the request is sent, so it stays set even if the call later
        // fails.
        AddToCartFlag.isAddedToCart = true
        // without a chosen sku the first sku of the sale page is used
        val purchaseSku = skuId ?: salePageWrapper.skuPropertySetList[0].saleProductSkuId
        val disposable = AddToCartApi.addToCart(salePageWrapper.shopId, salePageWrapper.salePageId, purchaseSku, 1, "", 0, true)
            .subscribeWith(AddCartSubscriber(callback, salePageWrapper))
        // The holder's composite owns the subscription, so clearing it cancels a pending add.
        mRepo.compositeDisposable.add(disposable)
    }

    /**
     * Fetches the sale page from the CDN service, maps it to a SalePageWrapper, and then merges in
     * other info in two flatMap/zip stages. The second stage runs SalePageOtherInfoSubscriber on a
     * coroutine. RepositorySubscriber delivers the result to the FetchCallback.
     */
    internal fun fetchSalePage(salePageId: String?) {

        val shopId = AppConfig.getShopId()
        val callback = object : PrilaVikStateHolder.FetchCallback {
            override fun onFetched(salePageWrapper: SalePageWrapper?, regularOrder: SalePageRegularOrder?, memberCollectionIds: List<String>, additionalPromotionInfo: List<PromotionInfo>) {
                // Freshly fetched data is checked with fromCache false, so the sku dialog gets an
                // empty member id list.
                checkSalePageStatus(salePageWrapper, regularOrder, memberCollectionIds, additionalPromotionInfo, false)
            }

            override fun onFetchError() {
                mView.showToastById(StringRes.salepage_error_message)
            }
        }

        val disposable = TorlaNixApiClientV2.cdnService.getSalePageV2Info(shopId, salePageId, AppConfig.languageId, "AndroidApp", true)
            .composeWithScheduler()
            .map(PrilaVikDataTransform())
            .flatMap(PrilaVikAddCartOtherInfoMap(), PrilaVikAddCartOtherInfoZip())
            .flatMap({ salePageWrapper: SalePageWrapper ->
                val salePagePromotionInfoRepo = SalePagePromotionInfoRepo()
                // salePageId must be non-null when this stage runs, because of the !! here. BUFFER
                // holds the coroutine's emission until downstream requests it.
                Flowable.create(SalePageOtherInfoSubscriber(salePageWrapper, salePagePromotionInfoRepo, shopId, salePageId!!), BackpressureStrategy.BUFFER)
            }, SalePageOtherInfoZip())
            .subscribeWith(RepositorySubscriber(callback))
        mRepo.compositeDisposable.add(disposable)
    }

    /**
     * A null wrapper returns without any feedback. Otherwise the promotion result decides first,
     * and only NoPromotion or PromotionMatched go on to the login and status checks.
     */
    fun checkSalePageStatus(
        salePageWrapper: SalePageWrapper?,
        regularOrder: SalePageRegularOrder?,
        memberCollectionIds: List<String>,
        additionalPromotionInfo: List<PromotionInfo>,
        fromCache: Boolean
    ) {
        salePageWrapper ?: return
        // Example: one RestrictedPurchasesByMember promotion with collection "A" and member ids
        // ["a"] give PromotionMatched, which continues; with member ids [] the result is
        // RestrictedPromotions, which shows the list.
        val promotionCheckResult = AddToCartPromotionDialogs.checkPromotions(additionalPromotionInfo, memberCollectionIds)
        when (promotionCheckResult) {
            is PromotionCheckResult.NoPromotion,
            is PromotionCheckResult.PromotionMatched -> {
                when {
                    // A restricted product goes to login unless the restricted-dialog state is
                    // exactly true; a null or false state sends the user to login.
                    salePageWrapper.isRestricted && RestrictedProductDialog.restrictedDialogState.value != true -> mView.goToLogin()
                    else -> when (salePageWrapper.statusDef.resolveStatus(SalePageStatus.entries.toTypedArray())) {
                        SalePageStatus.Normal -> {

                            val hasSkuPropertySet = salePageWrapper.hasSKU()
                            val isPointsPayProduct = salePageWrapper.isPointsPayProduct
                            // The sku event is tracked before deciding between a direct add and
                            // the dialog.
                            mView.trackSkuEvent(mMode, salePageWrapper.salePageId)

                            when {
                                // A chosen sku adds straight to cart; with no sku and no sku set,
                                // a plain product also adds directly unless it is paid by points
                                // or AppConfig.shouldShowSkuSelector() is set. Everything else opens the
                                // extra-purchase page.
                                skuId != null -> addToCart(salePageWrapper)
                                !hasSkuPropertySet && !isPointsPayProduct && !AppConfig.shouldShowSkuSelector() -> addToCart(salePageWrapper)
                                else -> mView.showSkuDialog(regularOrder, salePageWrapper, mMode, memberCollectionIds.takeIf { fromCache }
                                    ?: emptyList<String>())
                            }
                        }
                        // Closed and unlisted pages show the same toast.
                        SalePageStatus.IsClosed,
                        SalePageStatus.UnListing -> {
                            mView.showToastById(StringRes.salepage_not_available)
                        }
                        SalePageStatus.NoStart -> {
                            mView.showToastById(StringRes.salepage_not_start)
                        }
                        SalePageStatus.SoldOut -> {
                            // A sold-out page opens the extra-purchase page only when the
                            // back-in-stock alert is set (case-insensitive) and either
                            // AppConfig.shouldShowSkuSelector() is set or the page has skus.
                            if (salePageWrapper.soldOutActionType.equals(SoldOutActionType.BACK_IN_STOCK_ALERT.value, true)
                                && (AppConfig.shouldShowSkuSelector() || salePageWrapper.hasSKU())
                            ) {
                                mView.showSkuDialog(regularOrder, salePageWrapper, mMode, memberCollectionIds.takeIf { fromCache } ?: emptyList<String>())
                                // On the sold-out path, tracking happens after the dialog opens.
                                mView.trackSkuEvent(mMode, salePageWrapper.salePageId)
                            } else {
                                // Otherwise only a toast with the sold-out label is shown.
                                mView.showToastById(StringRes.btn_label_soldout)
                            }
                        }
                        else -> {}
                    }
                }
            }
            is PromotionCheckResult.RestrictedPromotions -> {
                // The view receives the full sorted list of unmatched member-restricted
                // promotions.
                mView.showPromotions(promotionCheckResult.restrictedPromotions)
            }
            PromotionCheckResult.ShouldLogin -> {
                // ShouldLogin opens the sale page rather than adding anything.
                mView.openSalePage()
            }
        }
    }
}
