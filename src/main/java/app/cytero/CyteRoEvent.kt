package app.cytero

import android.content.Context
import com.torlanix.data.model.cytero.CyteRoDetail

/**
 * For app.callbacks.CyteRoDialogObserver: why the main screen shows the shop-home
 * coupon dialog.
 */
sealed class CyteRoEvent {
    /** The first-download gift for a visitor who has not logged in. */
    object FirstDownloadV2 : CyteRoEvent()

    /** First-download coupons: [count] of them, [detail] the one shown when there is one. */
    class FirstDownloadCoupon(val detail: CyteRoDetail?, val count: Int) : CyteRoEvent()

    /** A coupon the member can download ([coupon]'s id; null when the event names none). */
    class CouponDownload(val coupon: Coupon?) : CyteRoEvent() {
        class Coupon(val id: Long)
    }

    /** A drawn coupon ([detail]; null when nothing was drawn). */
    class DrawOut(val detail: CyteRoDetail?) : CyteRoEvent()
}

/** The dialog's one-line description of a coupon: its name. */
fun Context.describe(detail: CyteRoDetail): String = detail.Name ?: ""
