package couponlocal

import android.content.Context

/** The coupon centre's local data (coupon.ui.WelvoNixRepo holds one). */
class CouponLocalDataSource(val context: Context)
