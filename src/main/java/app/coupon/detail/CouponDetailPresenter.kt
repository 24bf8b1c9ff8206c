/*
 * Drives the coupon detail screen. It holds the coupon id, the item being shown and a flag for a
 * pending first-download take, and sends the take request through the repository. The result is
 * written back into the coupon before the view is refreshed. Requests go into one composite
 * disposable so clear can drop them together. Server date strings are reformatted with patterns
 * read from string resources.
 */
package app.coupon.detail

import app.callbacks.AppContextHolder
import app.callbacks.StringRes
import app.rx.newSubscriber
import app.util.StringUtils
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.data.model.php.PhpCouponTakeResponse
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class CouponDetailPresenter(

        val view: CouponDetailView,

        repo: CouponDetailRepositoryImpl,

        private val couponId: Long
) {
/**
 * Read by CouponListHandler for the persisted first-download flag.
 */
internal val repo: CouponDetailRepository = repo
/**
 * When true, CouponListHandler clears it and takes the coupon once if it is not yet taken.
 */
var firstDownloadPending: Boolean = false
var selectedItem: PhpCouponItem? = null
private val disposables = CompositeDisposable()
private val job: Lazy<Job> = lazy(CoroutineJobFactory.instance)

/**
 * Parses with the seconds pattern and formats with the minutes pattern, so seconds are dropped.
 */
fun formatDate(dateString: String): String {
    return try {
        SimpleDateFormat(
                AppContextHolder.context.resources.getString(StringRes.date_format_yyyy_mm_dd_hh_mm),
                Locale.getDefault()).format(
            SimpleDateFormat(
                    AppContextHolder.context.resources.getString(StringRes.date_format_yyyy_mm_dd_hh_mm_ss),
                    Locale.getDefault()).parse(dateString))
    } catch (e: ParseException) {
        // Unparsable input is returned unchanged rather than failing the screen.
        dateString
    }

}

/** Disposes the running requests; the screen calls it when its view goes. */
fun clear() = disposables.clear()

/**
 * Progress is hidden on error and on every delivered response. On success, the user coupon id, the
 * take and usage flags, the reformatted use dates and the duration type are copied onto the coupon
 * before the view updates.
 */
fun takeCoupon(item: PhpCouponItem) {
    view.showProgress()
    disposables.add(repo.takeCoupon2(couponId).doOnError { view.hideProgress() }.subscribeWith(newSubscriber { response: PhpCouponTakeResponse? ->
        view.hideProgress()
        if (response != null) {
            if (response.status == "success") {
                val coupon = item.coupon
                val data = response.data
                if (data != null) {
                    coupon.user_coupon_id = data.userCouponId
                    coupon.user_take_status = data.isTaken
                    coupon.user_usage_status = data.isUsed
                    coupon.use_start_date = formatIsoDateTime(data.useStartDate)
                    coupon.use_end_date = formatIsoDateTime(data.useEndDate)
                    coupon.location_coupon_use_duration_type = data.locationCouponUseDurationType
                }
                view.updateCouponItem(item)
                val kind = item.coupon?.kind ?: ""
                // Recording the pick lets later renders show the use button for this
                // first-download coupon.
                if (StringUtils.normalize(kind) == "appfirstdownload") {
                    repo.markFirstDownloadPicked(item)
                }
            } else {
                val kind = item.coupon?.kind ?: ""
                // A failed first-download take with return code APIC2001 is still recorded as
                // picked and shows the use button, and the error message is shown after it.
                if (StringUtils.normalize(kind) == "appfirstdownload"
                        && "APIC2001".equals(response.returnCode, ignoreCase = true)) {
                    repo.markFirstDownloadPicked(item)
                    view.showUseButton()
                }
                view.showErrorMessage(response.message ?: "")
            }
        }
    }))
}

companion object {

    // Converts a date-time with the "T" separator into the plain date-time format.
    @JvmStatic
    fun formatIsoDateTime(value: String): String {
        return try {
            SimpleDateFormat(
                    AppContextHolder.context.resources.getString(StringRes.date_format_yyyy_mm_dd_hh_mm_ss),
                    Locale.getDefault()).format(
                SimpleDateFormat(
                        AppContextHolder.context.resources.getString(StringRes.date_format_yyyy_mm_dd_t_hh_mm_ss),
                        Locale.getDefault()).parse(value))
        } catch (e: ParseException) {
            value
        }
    }
}
}
