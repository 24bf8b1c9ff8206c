package routeargs

import android.os.Bundle

/** LoginThirdPartyPhoneVerifyFragment's token of the third-party login being verified. */
class PhoneVerifyExtras(private val token: String) : RouteExtras() {
    override fun fill(bundle: Bundle) {
        bundle.putString(PREFIX + "LoginThirdPartyPhoneVerifyFragment.token", token)
    }
}
