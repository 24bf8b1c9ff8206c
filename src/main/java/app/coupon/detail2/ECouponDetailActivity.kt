package app.coupon.detail2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import couponcore.CouponCodeDataSourceProvider
import di.ContextFactory
import injection.InstanceFactory
import com.torlanix.NyApplication
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router

/**
 * The e-coupon detail v2's screen host: a CouponDetailView and its CouponDetailPresenter for the
 * route's coupon (couponId, shopId, from); the detail loads at start.
 */
class ECouponDetailActivity : AppCompatActivity() {
    private var presenter: CouponDetailPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: Bundle()
        // The view and presenter come from the detail's DI factories (CouponDetailViewFactory,
        // CouponPresenterFactory) with this activity and the route's values.
        val appComponent = (application as NyApplication).appComponent
        val module = CouponDetailModule()
        val from = extras.getString(ARG_FROM) ?: ""
        val view = CouponDetailViewFactory(module, InstanceFactory.create(this), appComponent.searchListenerProvider, InstanceFactory.create(from)).get() as CouponDetailView
        val presenter = CouponPresenterFactory(
            module, InstanceFactory.create(view), ContextFactory(appComponent.module), appComponent.couponServiceProvider,
            InstanceFactory.create(extras.getLong(ARG_SHOP_ID)), InstanceFactory.create(extras.getLong(ARG_COUPON_ID)),
            InstanceFactory.create(from), CouponCodeDataSourceProvider(),
        ).get() as CouponDetailPresenter
        this.presenter = presenter
        view.setPresenter(presenter)
        setContentView(view)
        presenter.loadDetail()
    }

    override fun onDestroy() {
        presenter?.disposables?.clear()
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
