package com.torlanix.module.coupon.ui.detail

import androidx.fragment.app.Fragment
import com.torlanix.activity.NyBaseContentFragmentActivity
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment

/**
 * Host of a coupon's detail (the route coupondetail.CouponDetailRoute opens): shows the coupon of
 * its "couponId" extra in ShopCouponDetailFragment, which takes and uses it.
 */
class CouponDetailActivity : NyBaseContentFragmentActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's back arrow leaves like the back key (the merged listener's kind 0).
        setBackNavigation(app.coupon.detail2.ViewClickHandler(this, 0))
    }

    override fun createContentFragment(): Fragment = ShopCouponDetailFragment().apply {
        arguments = intent.extras
    }
}
