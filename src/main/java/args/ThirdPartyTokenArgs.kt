package args

import routeargs.PhoneVerifyExtras

/**
 * The shop-account login's token for the phone-verify page (RegisterStatusObserver):
 * the page's own token extra.
 */
class ThirdPartyTokenArgs(token: String) : (app.router.ActivityInfoBuilder) -> Unit by PhoneVerifyExtras(token)
