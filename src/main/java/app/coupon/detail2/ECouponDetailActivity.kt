package app.coupon.detail2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.config.UserSession
import app.rx.CompositeDisposableHelper
import com.torlanix.NyApplication
import com.torlanix.module.coupon.service.CouponCodeDataSource
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/**
 * The e-coupon detail v2's screen host: a CouponDetailView and its CouponDetailPresenter for the
 * route's coupon (couponId, shopId, from); the detail loads at start.
 */
class ECouponDetailActivity : AppCompatActivity() {
    private val disposables = CompositeDisposableHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        val view = CouponDetailView(this)
        val session = UserSession {
            getSharedPreferences(settings.AppSettings.PREFS, MODE_PRIVATE).getLong(welcomepage.WelcomePageUseCase.KEY_MEMBER_ID, 0L) != 0L
        }
        val presenter = CouponDetailPresenter(
            this, view, disposables, (application as NyApplication).appComponent.couponServiceProvider.get(),
            extras.getLong(ARG_COUPON_ID), extras.getLong(ARG_SHOP_ID), extras.getString(ARG_FROM) ?: "",
            CouponCodeDataSource(), session,
        )
        view.setPresenter(presenter)
        setContentView(view)
        presenter.loadDetail()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    companion object {
        const val KEY = "app.coupon.detail2.ECouponDetailActivity"
        const val ARG_COUPON_ID = "couponId"
        const val ARG_SHOP_ID = "shopId"
        const val ARG_FROM = "from"

        /** The route to coupon [couponId]'s detail (of shop [shopId]), opened [from] a screen. */
        @JvmStatic
        fun route(couponId: Long, shopId: Long, from: String): RouteMeta = Router.build(KEY).apply {
            args.putLong(ARG_COUPON_ID, couponId)
            args.putLong(ARG_SHOP_ID, shopId)
            args.putString(ARG_FROM, from)
        }
    }
}
