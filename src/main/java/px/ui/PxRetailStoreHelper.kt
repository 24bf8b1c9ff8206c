/*
 * Keeps the member's selected retail store in an AnalyticsEventBuilder obtained once per helper,
 * and answers page questions from that builder's page list. Both loaders fetch the store for the
 * configured member id and hand it to applyRetailStore: one through an Rx stream added to the
 * caller's CompositeDisposableHelper, one as a suspend call that also returns popup data. Page
 * codes resolve to a PageType through the stored pages, and that type decides the page action and
 * whether switching is allowed.
 */
package px.ui

import android.content.Context
import androidx.camera.camera2.interop.DoneCallback
import api.coroutines.fetchMemberSelectedRetailStore
import app.prefs.AnalyticsEventBuilder
import app.rx.CompositeDisposableHelper
import app.rx.newSilentSubscriber
import app.shopconfig.AppConfig
import com.torlanix.base.api.TorlaNixApiClientV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retailstore.RetailStoreInfo
import retailstore.RetailStorePopup

class PxRetailStoreHelper(val context: Context) {
    /**
     * Resolved on first use and then reused, so every method of this helper reads and writes the
     * same builder.
     */
    private val storeInfoLazy = lazy { AnalyticsEventBuilder.get(context) }

    interface Callback

    /**
     * callback.onDone() is called after an error and after a successful result has been applied, so
     * callers hear back on both paths.
     */
    fun loadRetailStore(compositeDisposableHelper: CompositeDisposableHelper, callback: DoneCallback?) {
        val memberId = AppConfig.getMemberId()
        compositeDisposableHelper.add(
            TorlaNixApiClientV2.getApi().getMemberSelectedRetailStore(AppConfig.getShopId(), memberId).compose(app.callbacks.composeWithScheduler())
                .doOnError { callback?.onDone() }
                .subscribeWith(newSilentSubscriber { result ->
                    result as api.coroutines.ReturnCodeResponse<retailstore.MemberSelectedRetailStore>
                    // Each field is copied through a null-safe read, so null data gives an
                    // all-null RetailStoreInfo, which applyRetailStore turns into no change.
                    applyRetailStore(RetailStoreInfo(
                        result.data?.locationId,
                        result.data?.locationName,
                        result.data?.address,
                        result.data?.fullAddress,
                        result.data?.shippingProfileType,
                        result.data?.isEnableRetailStore,
                        result.data?.isDefaultLocation))
                    callback?.onDone()
                }))
    }

    suspend fun getMemberLocationWithCoroutine(): RetailStorePopup? {
        val memberId = AppConfig.getMemberId()
        // The request runs on the IO dispatcher; the result is then checked back on the caller's
        // dispatcher.
        val retailStore = withContext(Dispatchers.IO) {
            fetchMemberSelectedRetailStore(memberId)
        }

        var popupAlert: RetailStorePopup? = null
        // An unsuccessful response returns null; a successful one with a null body or data also
        // returns null, since the apply block is skipped and popupAlert stays null.
        return if (retailStore.isSuccessful) {
            retailStore.body()?.data?.apply {
                applyRetailStore(RetailStoreInfo(
                    this.locationId,
                    this.locationName,
                    this.address,
                    this.fullAddress,
                    this.shippingProfileType,
                    this.isEnableRetailStore,
                    this.isDefaultLocation
                ))

                // Missing popup fields fall back to an empty title and message and a disabled
                // flag, so callers get a popup whenever store data arrived.
                popupAlert = RetailStorePopup(
                    this.popupAlert?.title ?: "",
                    this.popupAlert?.message ?: "",
                    this.popupAlert?.isEnable ?: false
                )
            }
            popupAlert
        } else {
            null
        }
    }

    enum class PageType(val value: String) {
        Home("Home"),
        PartialPickup("PartialPickup"),
        Normal("Normal"),
        PreOrder("PreOrder"),
        RetailStore("RetailStore"),
        HybridRetailStore("HybridRetailStore"),
        UnKnown("UnKnown");

        companion object {
            /**
             * Unmatched strings map to UnKnown instead of throwing, e.g. fromValue("Other") gives
             * UnKnown.
             */
            fun fromValue(value: String): PageType = values().firstOrNull { it.value == value } ?: UnKnown
        }
    }

    enum class PageAction(val value: String) {
        Back("Back"),
        GoToRetailStorePage("GoToRetailStorePage"),
        GoToHybridRetailStorePage("HybridRetailStore"),
        GoToShoppingCart("GoToShoppingCart");

        companion object
    }

    /**
     * Returns the code of the first page whose type equals the channel's value, or an empty string
     * when none matches.
     */
    fun getChannelCode(channel: PageType): String =
        getStoreInfo().pages.firstOrNull { it.type == channel.value }?.code ?: ""

    fun getStoreInfo(): AnalyticsEventBuilder {
        return storeInfoLazy.value
    }

    /**
     * A null or unknown code, or a page of any other type, falls back to Back; e.g. a page typed
     * "HybridRetailStore" gives "HybridRetailStore", one typed "Normal" gives "Back".
     */
    fun getPageActionByCode(pageCode: String?): String? {
        val currentPageType =
            getStoreInfo().pages.firstOrNull { it.code == pageCode }?.type?.let { PageType.fromValue(it) }
        return currentPageType?.let {
            when (it) {
                PageType.RetailStore -> PageAction.GoToRetailStorePage.value
                PageType.HybridRetailStore -> PageAction.GoToHybridRetailStorePage.value
                else -> PageAction.Back.value
            }
        } ?: PageAction.Back.value
    }

    /**
     * True only when the first page with this code has type RetailStore or HybridRetailStore; a
     * missing page or type gives false.
     */
    fun isRetailStorePage(pageCode: String): Boolean {
        return getStoreInfo().pages
            .firstOrNull { it.code == pageCode }
            ?.type?.let { PageType.fromValue(it) }
            ?.let { it == PageType.RetailStore || it == PageType.HybridRetailStore }
            ?: false
    }

    /**
     * Only non-null values overwrite stored ones, and empty strings are skipped as well, so a
     * partial response keeps the earlier name, address and shipping type.
     */
    fun applyRetailStore(wrapper: RetailStoreInfo) {
        wrapper.locationId?.let { getStoreInfo().locationId = it.toInt() }
        wrapper.locationName?.let { if (it.isNotEmpty()) getStoreInfo().locationName = it }
        wrapper.address?.let { if (it.isNotEmpty()) getStoreInfo().address = it }
        wrapper.fullAddress?.let { if (it.isNotEmpty()) getStoreInfo().fullAddress = it }
        wrapper.shippingProfileType?.let { if (it.isNotEmpty()) getStoreInfo().shippingProfileType = it }
        wrapper.enableRetailStore?.let { getStoreInfo().enableRetailStore = it }
        wrapper.defaultLocation?.let { getStoreInfo().defaultLocation = it }
    }

    /*
        Switchable only on a retail store page while retail store is enabled,
        and only when the cart is empty or the cart is not locked.
     */
    fun isRetailStoreSwitchable(pageCode: String?): Boolean {
        // Stays false when pageCode is null.
        var pass = false
        pageCode?.let {
            if (AppConfig.isRetailStoreEnabled && isRetailStorePage(it)) {
                pass = getStoreInfo().cartCount.let { cartCount -> cartCount == 0 || !getStoreInfo().isCartLocked }
            }
        }
        return pass
    }
}
