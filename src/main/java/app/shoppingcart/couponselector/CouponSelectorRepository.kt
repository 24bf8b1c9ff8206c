/*
 * Keeps the coupon selector's rows in a LiveData and wraps the coupon-selector API calls, each
 * sent with the shop id read from the build's resources on every access. CouponService loads the
 * list on a main-thread scope and builds the rows. A referral-code row comes first when the server
 * returns a non-empty code. Then comes one coupon row per coupon, marked selected when its id
 * equals the cart's selected coupon id. The code calls are suspend functions that run in the
 * caller's coroutine.
 */
package app.shoppingcart.couponselector

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponSelectorApiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import shoppingcartdata.ShoppingCartDataHolder
import wrapper.ProductWrapper

/** The coupon selector's data: the rows ([wrappers]), the server calls and the cart's selections. */
class CouponSelectorRepository(val context: Context) {

    val wrappers = MutableLiveData<List<ProductWrapper>>()

    val api: CouponSelectorApiService by lazy { TorlaNixApiClient.create(CouponSelectorApiService::class.java) }
    private val shopId get() = app.shopconfig.AppConfig.getShopId()

    /** Loads the member's coupons and referral code as rows; the coupon chosen in the cart stays selected. */
    inner class CouponService {
        // SupervisorJob keeps one failed load from cancelling later loads launched on this scope.
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        fun loadCoupons(onSuccess: (List<ProductWrapper>) -> Unit, onError: (Throwable) -> Unit) {
            scope.launch {
                try {
                    val data = api.getCouponList(shopId).data
                    // A selected id that matches no coupon leaves every row unselected.
                    val selected = cartDataHolder().selectedCouponId
                    val rows = ArrayList<ProductWrapper>()
                    data?.referralCode?.takeIf { it.isNotEmpty() }?.let { rows.add(ProductWrapper.ReferralCodeItem(it)) }
                    data?.couponList.orEmpty().forEach { rows.add(ProductWrapper.CouponItem(it.couponId, it.name, it.description, it.couponId == selected)) }
                    onSuccess(rows)
                } catch (e: Throwable) {
                    // A failed request or row build goes to onError instead of onSuccess.
                    onError(e)
                }
            }
        }
    }

    val couponService = CouponService()

    fun cartDataHolder(): ShoppingCartDataHolder = ShoppingCartDataHolder.instance

    /**
     * Both code calls send the code as a one-entry body {"Code": code}.
     */
    suspend fun dispatchCode(code: String) = api.dispatchCode(shopId, mapOf("Code" to code))

    suspend fun setPromoCode(code: String) = api.setPromoCode(shopId, mapOf("Code" to code))

    suspend fun removeReferralCode() = api.removeReferralCode(shopId, emptyMap())
}
