package app.common

import android.content.DialogInterface
import app.coupon.detail2.CouponDetailView
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.nineyirouter.Router

/** The coupon's login dialog OK: closes it and opens the login page over the coupon's screen. */
class CouponLoginCallback(private val view: CouponDetailView, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        Router.build(LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(view.context, null)
    }
}
