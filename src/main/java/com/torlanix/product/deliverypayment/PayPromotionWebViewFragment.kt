package com.torlanix.product.deliverypayment

import com.torlanix.web.WebViewWithControlsFragment

/**
 * A payment type's promotion page (route `com.torlanix.base.router.args.PayPromotionWebFragment`):
 * the page of the route's `url` argument in the app's web view.
 */
class PayPromotionWebViewFragment : WebViewWithControlsFragment()
