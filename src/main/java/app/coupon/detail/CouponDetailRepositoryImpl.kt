/*
 * Backs the repository with the API client and the activity's default preferences. Network calls
 * are wrapped by a scheduler helper and tagged with the call name. The first-download flag lives
 * under a single preference key and defaults to false.
 */
package app.coupon.detail

import androidx.fragment.app.FragmentActivity
import app.callbacks.composeWithScheduler
import app.config.AppConfig
import app.prefs.DefaultPreferences
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable

class CouponDetailRepositoryImpl(private val context: FragmentActivity) : CouponDetailRepository {

    /**
     * Read once at construction and sent with every take request.
     */
    private val channelId = AppConfig.channelId()

    override val isFirstDownloadPicked: Boolean
        get() = DefaultPreferences.getPreferences(context).getBoolean("com.coupon.is.firstdownload.picked", false)

    override fun couponDetail2(couponId: Long): Flowable<PhpCouponList> {
        return TorlaNixApiClient.instance.apiService.couponDetail(couponId).composeWithScheduler("couponDetail(...)")
    }

    override fun takeCoupon2(couponId: Long): Flowable<PhpCouponTakeResponse> {
        return TorlaNixApiClient.instance.apiService.takeCoupon(couponId, channelId).composeWithScheduler("takeCoupon(...)")
    }

    /**
     * The item argument is not read. commit writes synchronously, so an immediate
     * isFirstDownloadPicked read sees true.
     */
    override fun markFirstDownloadPicked(item: PhpCouponItem) {
        DefaultPreferences.getPreferences(context)
                .edit()
                .putBoolean("com.coupon.is.firstdownload.picked", true)
                .commit()
    }
}
