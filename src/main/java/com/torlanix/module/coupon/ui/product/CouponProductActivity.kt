package com.torlanix.module.coupon.ui.product

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.torlanix.activity.NyBaseContentFragmentActivity

/** Host of the products a coupon applies to ("couponId" extra) in CouponProductFragment. */
class CouponProductActivity : NyBaseContentFragmentActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The toolbar's back arrow leaves like the back key (coupon.product.BackClickListener).
        setBackNavigation(coupon.product.BackClickListener(this))
    }

    override fun createContentFragment(): Fragment = CouponProductFragment().apply {
        arguments = intent.extras
    }

    companion object {
        @JvmStatic
        fun open(context: Context, couponId: Long) {
            context.startActivity(Intent(context, CouponProductActivity::class.java).putExtra("couponId", couponId))
        }
    }
}
