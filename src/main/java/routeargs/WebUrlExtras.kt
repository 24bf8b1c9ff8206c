/*
 * Passes a start URL into a route's extras under LoginThirdPartyReadyWebFragment's prefixed key.
 */
package routeargs

import android.os.Bundle

/** LoginThirdPartyReadyWebFragment's start page. */
class WebUrlExtras(private val url: String) : RouteExtras() {
    override fun fill(bundle: Bundle) {
        bundle.putString(PREFIX + "LoginThirdPartyReadyWebFragment.url", url)
    }
}
