package com.torlanix.module.coupon.ui.detail

import androidx.fragment.app.Fragment
import com.torlanix.activity.NyBaseContentFragmentActivity
import com.torlanix.module.coupon.ui.o2ocoupon.ShopCouponDetailFragment

/**
 * Host of a coupon's detail (the route coupondetail.CouponDetailRoute opens): shows the coupon of
 * its "couponId" extra in ShopCouponDetailFragment, which takes and uses it.
 */
class CouponDetailActivity : NyBaseContentFragmentActivity() {
    override fun createContentFragment(): Fragment = ShopCouponDetailFragment().apply {
        arguments = intent.extras
    }
}
