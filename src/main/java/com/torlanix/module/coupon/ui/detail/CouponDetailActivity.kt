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
        // The toolbar's back arrow leaves like the back key: the body of the merged
        // app.coupon.detail2.ViewClickHandler's kind 0, whose other kind needs the staff board.
        setBackNavigation { onBackPressed() }
    }

    override fun createContentFragment(): Fragment = ShopCouponDetailFragment().apply {
        arguments = intent.extras
    }
}
