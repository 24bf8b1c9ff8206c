package com.torlanix.module.coupon.web

import com.torlanix.web.WebViewWithControlsFragment

/** The coupon's store choice as the shop's web page (the built web view: the `url` argument's page). */
class CouponSelectStoreWebViewFragment : WebViewWithControlsFragment() {
    companion object {
        /** Read to load the class (CouponSelectStoreDialogListener). */
        @JvmField
        var clinitTrigger = 0
    }
}
