/*
 * Drives a coupon detail screen: it loads the coupon's detail, turns it into a Coupon through the
 * manager and pushes it to a nullable view, then loads the coupon's product categories and pages
 * of products. It also collects and shares the coupon. Every Rx subscription goes into
 * compositeDisposableHelper, while sharing runs as a coroutine on one lazily made Job. The three
 * loading flags decide between content and error page in showPageState. The coupon field starts as
 * a PRE_LOAD placeholder, is replaced in handleCouponDetail, and is read by loadProducts to choose
 * between products and the coupon alone.
 */
package coupon.product

import android.content.Context
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import appconfig.AppConfig
import appcontext.AppContextProvider
import collectmapper.CollectTypeMapper
import collecttype.CollectType
import com.google.android.exoplayer2.RxSchedulers
import com.google.firebase.crashlytics.internal.common.h
import com.torlanix.data.model.cytero.CyteRoDetail
import com.torlanix.data.model.cytero.CyteRoMemberCyteRoStatusList
import com.torlanix.data.model.promotionprice.PricePromotion
import com.torlanix.data.model.salepage.PriceDisplayType
import com.torlanix.module.coupon.service.CollectCouponException
import com.torlanix.module.coupon.service.CouponManager
import com.torlanix.module.coupon.service.CouponRepo
import com.torlanix.module.coupon.service.GetCouponDetailException
import com.torlanix.retrofit.TorlaNixApiClient
import couponmodel.Coupon
import com.torlanix.R
import coupontype.CouponType
import io.reactivex.Single
import java.math.BigDecimal
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import productlist.ProductInfo
import app.rx.CompositeDisposableHelper
import share.ShareHelper
import sharelink.ShareLinkRequest
import sharelink.UtmParams
import sharelink.createShortLink

@StabilityInferred(parameters = 0)
class CouponProductPresenter(
    val manager: CouponManager,
    val compositeDisposableHelper: CompositeDisposableHelper,
    val key: String?,
    val couponId: Long,
    val shopId: Long,
    val repo: CouponRepo
) {

    /**
     * Result of the detail chain, handed to handleCouponDetail, which passes all three parts to
     * createCoupon.
     */
    class CouponData(
        val cyteRoDetail: CyteRoDetail,
        val cyteRoMemberCyteRoStatusList: CyteRoMemberCyteRoStatusList,
        val memberCollectionIds: List<String>
    )

    /**
     * Every use goes through ?., so calls made while no view is set do nothing.
     */
    var view: CouponProductView? = null
    /**
     * showPageState shows content only while this, isProductLoading and hasLoadError are all
     * false.
     */
    var isCouponLoading = false
    var isProductLoading = false
    var hasLoadError = false
    /**
     * Placeholder until handleCouponDetail stores the built coupon, so a product page that arrives
     * earlier is judged against this placeholder.
     */
    var coupon = Coupon(Coupon.Builder().apply {
        status = Coupon.Status.PRE_LOAD
    })
    /**
     * Created on the first triggerShare; every share coroutine after that runs under this same
     * Job.
     */
    val jobLazy = lazy { Job() }

    /**
     * Collects for the presenter's couponId, not the passed coupon's id; the passed coupon only
     * supplies category and shareability.
     */
    fun collectCoupon(coupon: Coupon) {
        view?.showCollectProgress()
        val mappedType = CollectTypeMapper.fromCategory(coupon.category)
        // A category with no mapping is collected as CYTERO.
        var couponType = mappedType ?: CollectType.CYTERO
        val isCouponSharable = coupon.isShareable()
        // collect emits a code; each emission reloads the detail through the same chain
        // loadCouponDetail uses.
        val disposable = repo.collect(this.couponId, isCouponSharable, couponType)
            .flatMapSingle { code ->
                if ("" != code) {
                    view?.showCouponCode(code)
                }
                Single.create<List<String>>(h(repo, 2))
                    .flatMap { memberCollectionIds -> CouponCollectionIdsLambda(this).invoke(memberCollectionIds) as Single<CouponData> }
            }
            .subscribe({
                // false, false: no category reload and no auto collect, so a successful collect
                // cannot start another collect.
                handleCouponDetail(this, it, false, false)
                view?.onCollectSuccess()
                view?.hideCollectProgress()
                view?.hideLoading()
            }) {
                // Other errors show no message, only hide the progress and loading.
                if (it is CollectCouponException) {
                    view?.showCollectError(it)
                }
                view?.hideCollectProgress()
                view?.hideLoading()
            }
        compositeDisposableHelper.add(disposable)
    }

    @VisibleForTesting
    fun showPageState() {
        // Example: hasLoadError false but isProductLoading true gives the error page.
        if (!hasLoadError && !isCouponLoading && !isProductLoading) {
            view?.showContent()
        } else {
            view?.showErrorPage()
        }
    }

    /**
     * isCollectCoupon is passed to handleCouponDetail, where it may trigger an automatic collect
     * once the detail is known.
     */
    fun loadCouponDetail(isCollectCoupon: Boolean) {
        view?.showLoading()
        val disposable = Single.create<List<String>>(h(repo, 2))
            .flatMap { memberCollectionIds ->
                view?.setMemberCollectionIds(memberCollectionIds)
                // Fetches the detail for couponId and shopId and returns it combined through the
                // lambdas as CouponData.
                loadMemberCollections(this, memberCollectionIds)
            }
            .subscribe({
                hasLoadError = false
                // The page state is shown before the coupon is bound and the categories load.
                showPageState()
                handleCouponDetail(this, it, true, isCollectCoupon)
            }) { error ->
                if (error is GetCouponDetailException && error.type == GetCouponDetailException.Type.EMPTY) {
                    // An empty coupon is not a load error: content state, then the empty coupon
                    // view.
                    hasLoadError = false
                    showPageState()
                    view?.showEmptyCoupon()
                } else if (error is GetCouponDetailException && error.type == GetCouponDetailException.Type.MESSAGE) {
                    // Only the message is shown; hasLoadError keeps its value and showPageState is
                    // not called.
                    view?.showErrorMessage(error.errorMessage)
                } else {
                    // Any other failure, including network errors, gives the error page.
                    hasLoadError = true
                    showPageState()
                }
                // Runs for every error branch, so loading never stays visible after a failure.
                view?.hideLoading()
            }
        compositeDisposableHelper.add(disposable)
    }

    /**
     * The no-argument overload calls this with categoryId as and, offset 0, pageNumber 20 and
     * isRefresh true.
     */
    fun loadProducts(and: Int, offset: Int, pageNumber: Int, isRefresh: Boolean) {
        view?.showLoading()
        val id = couponId
        // The app's language setting is sent so titles come back in that language.
        val languageType = AppConfig.from(AppContextProvider.getAppContext()).getLanguageType()
        val disposable =
            RxSchedulers.ioToMain(TorlaNixApiClient.client.service.getCyteRoProductList(repo.shopId, id, and, offset, pageNumber, languageType))
                .doOnError(repo.apiErrorHandler.errorConsumer)
                .map { response -> response.data }
                .subscribe({ data ->
                    var productModels = emptyList<ProductInfo>()
                    // A null response body leaves the list empty and the total count 0.
                    if (data != null) {
                        // Missing product fields get defaults: PriceDisplayType.Price, 0 points,
                        // zero price and empty tag and promotion lists.
                        productModels = data.getProductList().orEmpty().map { product ->
                            ProductInfo(
                                id = product.getSalePageId(),
                                name = product.getTitle(),
                                price = product.getPrice(),
                                picList = product.getPicList(),
                                picUrl = product.getPicUrl(),
                                suggestPrice = product.getSuggestPrice(),
                                isShowSoldOutLogo = product.isSoldOut(),
                                soldOutActionType = product.getSoldOutActionType(),
                                priceDisplayType = product.getPriceDisplayType() ?: PriceDisplayType.Price,
                                pairsPoints = product.getPairsPoints()?.toInt() ?: 0,
                                pairsPrice = product.getPairsPrice() ?: BigDecimal.ZERO,
                                displayTagList = product.getDisplayTags() ?: emptyList(),
                                promotionPriceList = product.getPromotionPriceList()?.map {
                                    PricePromotion.from(it)
                                } ?: emptyList(),
                                isRestricted = product.isRestricted(),
                            )
                        }
                    }

                    // Example: an empty page with isRefresh false shows only the coupon; an empty
                    // first page with isRefresh true still goes to showProducts and clears the
                    // list.
                    if (!productModels.isEmpty() || isRefresh) {
                        // A drawable coupon shows only the coupon even when products came back.
                        if (!isDrawable(coupon)) {
                            view?.showProducts(productModels, isRefresh)
                        } else {
                            view?.showCouponOnly(coupon)
                        }
                    } else {
                        view?.showCouponOnly(coupon)
                    }
                    // The view gets the server's total, or 0 when there is no data.
                    view?.setTotalCount(data?.getTotalCount() ?: 0)
                    isProductLoading = false
                    showPageState()
                    view?.hideLoading()
                }) {
                    isProductLoading = true
                    showPageState()
                    view?.hideLoading()
                }
        compositeDisposableHelper.add(disposable)
    }

    /** The category whose products are shown (category 0: all). */
    var categoryId = 0

    /** The first page of the chosen category's products, shown anew. */
    fun loadProducts() = loadProducts(categoryId, 0, 20, true)

    /**
     * The couponId parameter, not the presenter's field, goes into the campaign tag.
     */
    fun triggerShare(context: Context, description: String, url: String, couponId: Long) {
        view?.showShareProgress()
        // The short link is a network call, so it runs on the IO dispatcher.
        CoroutineScope(jobLazy.value + Dispatchers.IO).launch {
            try {
                // 1. get share url
                val shareableCouponUrl = createShortLink(
                    ShareLinkRequest(
                        url,
                        UtmParams(
                            context.getString(R.string.fa_utm_app_sharing),
                            context.getString(R.string.fa_utm_cpc),
                            context.getString(R.string.fa_coupon_detail) + "[-" + couponId + "]",
                        ),
                    )
                )

                // 2. share the generated url
                withContext(Dispatchers.Main) {
                    // The progress is hidden on the main thread before the share sheet opens.
                    view?.hideShareProgress()
                    // Show share dialog
                    val share = ShareHelper()
                    share.text = description
                    share.url = shareableCouponUrl
                    share.share(context)
                }
            } catch (e: Exception) {
                // A failed short link only hides the progress; nothing is shared.
                withContext(Dispatchers.Main) { view?.hideShareProgress() }
            }
        }
    }

    companion object {
        /**
         * Static helpers take the presenter explicitly and work on its fields and view.
         */
        @JvmStatic
        fun isDrawable(coupon: Coupon): Boolean {
            // Example: canDraw true and isDrawn false is drawable; once drawn, it is not.
            return coupon.canDraw && !coupon.isDrawn
        }

        @JvmStatic
        fun loadMemberCollections(presenter: CouponProductPresenter, memberCollectionIds: List<String>): Single<CouponData> {
            // The detail's Single is passed on with the member collection ids, and the lambda's
            // Single becomes the result.
            return presenter.repo.getCyteRoDetail(presenter.couponId, presenter.shopId)
                .flatMap { detail -> CouponDetailDiscountLambda(presenter, memberCollectionIds).invoke(detail) as Single<CouponData> }
        }

        @JvmStatic
        fun handleCouponDetail(presenter: CouponProductPresenter, data: CouponData, isLoadProduct: Boolean, isCollectCoupon: Boolean) {
            // Built with the current time, so time-dependent statuses reflect the moment of
            // loading.
            val coupon = presenter.manager.createCoupon(
                data.cyteRoDetail,
                data.cyteRoMemberCyteRoStatusList,
                Date(),
                presenter.key,
                null,
                null,
                data.memberCollectionIds
            )

            // Matches "gift" in any letter case.
            if ("gift".equals(coupon.category, true)) {
                presenter.view?.showGiftInfo(coupon.giftContent())
            }

            // Stored before binding so later product pages see the built coupon.
            presenter.coupon = coupon
            presenter.view?.bindCoupon(coupon)

            // Example: a code-type coupon that is neither offline nor hidden gets a code section,
            // unless the key says it was opened from the shopping cart.
            val isSpecialCoupon = coupon.typeDef.let {
                !CouponManager.isOfflineType(it) && !coupon.isHidden() &&
                        (CouponManager.isSerialCodeType(it) || it.lowercase(Locale.getDefault()) == CouponType.CODE.typeDef || CouponManager.isThirdPartyCodeType(it)) &&
                        "arg_from_shopping_cart_cytero" != presenter.key
            }
            if (isSpecialCoupon) {
                presenter.view?.showCodeSection()
            }

            // These two keys hide the action button; any other key, null included, shows it.
            if ("arg_from_shopping_cart_cytero" == presenter.key || "arg_from_point_exchange" == presenter.key) {
                presenter.view?.hideActionButton()
            } else {
                presenter.view?.showActionButton(coupon)
            }

            if (isCollectCoupon) {
                val status = coupon.status
                // Auto collect applies to a non-shareable coupon not yet collected, or to a
                // shareable one that is not collected, not before its use time and not past its
                // collect time.
                if (status != Coupon.Status.COLLECTED && !coupon.isShareable() ||
                    coupon.isShareable() && status != Coupon.Status.BEFORE_USE_TIME &&
                    status != Coupon.Status.AFTER_COLLECT_TIME && status != Coupon.Status.COLLECTED
                ) {
                    val prefs = presenter.repo.preferences.sharedPreferences
                    // the one-time auto draw flag is consumed instead of collecting
                    if (coupon.isShareable() && prefs.getBoolean("com.cytero.is.firstdownload.can.auto.draw", false)) {
                        val editor = prefs.edit()
                        editor.putBoolean("com.cytero.is.firstdownload.can.auto.draw", false)
                        // commit writes synchronously, so the flag is already cleared if this runs
                        // again.
                        editor.commit()
                        // Returning here leaves handleCouponDetail, so neither the drawable branch
                        // nor the product category load below runs for this call; the loading the
                        // detail load showed goes.
                        presenter.view?.hideLoading()
                        return
                    }
                    // Collecting does not stop this method; the drawable and product branches
                    // below still run.
                    presenter.collectCoupon(coupon)
                }
            }

            // A drawable coupon hides the product section and loads no categories.
            if (isDrawable(coupon)) {
                presenter.view?.showCouponOnly(coupon)

                presenter.view?.hideProductSection()
                presenter.view?.hideLoading()
            } else if (isLoadProduct) {
                presenter.view?.showLoading()
                val repo = presenter.repo
                val languageType = AppConfig.from(AppContextProvider.getAppContext()).getLanguageType()
                // single(emptyList()) yields a Single, using an empty list when the stream
                // completes without an item.
                val disposable = RxSchedulers.ioToMain(TorlaNixApiClient.client.service.getCyteRoProductCategoryList(repo.shopId, presenter.couponId, languageType))
                    .doOnError(repo.apiErrorHandler.errorConsumer)
                    .map { response -> response.data }
                    .single(emptyList())
                    .flatMap { categories -> CategoryListLambda(presenter).invoke(categories) as Single<Int> }
                    // The categories shown, the chosen category's products load; a failed category
                    // load shows the error page.
                    .subscribe(Function1Consumer2(RefreshLambda(presenter)), Function1Consumer3(ErrorLambda(presenter)))
                // Added to the helper so it is disposed with the other subscriptions.
                presenter.compositeDisposableHelper.add(disposable)
            }
        }
    }
}
