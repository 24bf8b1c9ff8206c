/*
 * Contract for coupon detail data: fetching a coupon list by id, taking a coupon, and reading or
 * setting a persisted first-download-picked flag.
 */
package app.coupon.detail

import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponList
import com.torlanix.data.model.php.PhpCouponTakeResponse
import io.reactivex.Flowable

interface CouponDetailRepository {

    val isFirstDownloadPicked: Boolean

    fun markFirstDownloadPicked(item: PhpCouponItem)

    fun couponDetail2(couponId: Long): Flowable<PhpCouponList>

    fun takeCoupon2(couponId: Long): Flowable<PhpCouponTakeResponse>
}
