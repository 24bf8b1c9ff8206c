/*
 * Builds the offline-use screen in code, with no layout file: the coupon's title, a hint, a code
 * made from the coupon id, and a store-choice button. The id is read once in onCreate and passed
 * unchanged to the store choice route.
 */
package com.torlanix.module.coupon.ui.use.offline

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R
import com.torlanix.nineyirouter.Router

/**
 * Host of a coupon's offline use (route com.torlanix.module.coupon.router.CouponOfflineUse): the
 * coupon ("couponTitle", "couponId" extras) to show at the counter, and the store choice
 * (CouponStoreChooseActivity's route) where it is used.
 */
class CouponOfflineUseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no couponId extra this is 0, so the screen shows "TLX-0" and the store choice also
        // receives 0.
        val couponId = intent.getLongExtra("couponId", 0L)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.getStringExtra("couponTitle") })
            addView(TextView(context).apply { setText(R.string.coupon_offline_use_hint) })
            addView(TextView(context).apply { text = "TLX-$couponId" })
            addView(Button(context).apply {
                setText(R.string.coupon_offline_choose_store)
                setOnClickListener {
                    // The id goes into the route's args as a Long, under the same key it was read
                    // from.
                    Router.build(STORE_CHOOSE_ROUTE).apply { args.putLong("couponId", couponId) }.navigate(context, null)
                }
            })
        })
    }

    companion object {
        const val ROUTE = "com.torlanix.module.coupon.router.CouponOfflineUse"
        const val STORE_CHOOSE_ROUTE = "com.torlanix.base.router.args.coupon.CouponStoreChooseActivity"
    }
}
