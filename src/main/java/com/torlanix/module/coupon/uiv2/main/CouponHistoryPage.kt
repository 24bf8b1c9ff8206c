package com.torlanix.module.coupon.uiv2.main

import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.coupon.routing.WelvoNixTab
import com.torlanix.module.coupon.ui.history.CouponHistoryFragment
import com.torlanix.module.coupon.uiv2.main.filter.CouponPageSelectListener

/**
 * The History tab: hosts [CouponHistoryFragment] in the activity's fragment manager; each time the
 * page is composed a fresh screen reads the history again.
 */
@Composable
internal fun CouponHistoryPage(activity: WelvoNixActivityV2, listener: CouponPageSelectListener) {
    AndroidView(modifier = Modifier.fillMaxSize(), factory = { context ->
        FrameLayout(context).apply {
            id = View.generateViewId()
            val screen = CouponHistoryFragment()
            // The empty page's button picks the tab as a tab tap does (its list is read), then scrolls.
            screen.pageSelectListener = object : CouponPageSelectListener {
                override fun selectPage(tab: WelvoNixTab) {
                    OnTabSelectedLambda(activity)(tab)
                    listener.selectPage(tab)
                }
            }
            activity.supportFragmentManager.beginTransaction().replace(id, screen, "coupon_history").commit()
        }
    })
}
