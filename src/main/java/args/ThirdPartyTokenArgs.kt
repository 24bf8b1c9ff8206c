package args

import routeargs.PhoneVerifyExtras

/**
 * (issue #13 gap, m16) The shop-account login's token for the phone-verify page (RegisterStatusObserver):
 * the page's own token extra.
 */
class ThirdPartyTokenArgs(token: String) : (app.router.ActivityInfoBuilder) -> Unit by PhoneVerifyExtras(token)
