package app.coupon.detail2

import android.content.DialogInterface
import com.torlanix.module.coupon.service.CouponRelay

/** The points-exchange confirmation's yes (op 0): the coupon is exchanged online. */
class CouponDialogClickListener(private val view: CouponDetailView, private val op: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        view.presenter.exchangeCoupon(view.coupon, CouponRelay.ExchangeType.Online)
    }
}
