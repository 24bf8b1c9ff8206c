package launcher

import com.torlanix.base.router.LoginInterceptor
import com.torlanix.nineyirouter.RouteFactory
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.routeargs.argsgen.ExternalDestinationArgs

/**
 * Receiver of the route helper functions (e.g. IntentLauncher.productPageRoute(id)).
 */
object IntentLauncher {

    /** The route that opens [url] outside the app: an intent of [action] with [url] as data and [flags]. */
    fun viewIntent(url: String, flags: Int, action: String): RouteMeta =
        RouteFactory.createRouteMeta("com.torlanix.nineyirouter.ExternalDestination").apply {
            configureArgs { it.setBundle(ExternalDestinationArgs(action, flags, url).toBundle()) }
        }

    /** [route], which first sends a logged-out user to log in when [needLogin] is set. */
    fun launch(route: RouteMeta, needLogin: Boolean): RouteMeta = route.apply {
        if (needLogin) argsBuilder.installInterceptors(LoginInterceptor())
    }

    /**
     * The SMS-code sign-up page (route `routingLoginChecksumFragment`) of a social sign-in's phone
     * binding; [accessToken]: the sign-in's token goes along.
     */
    fun signUpRoute(
        phoneNumber: String,
        countryCode: String,
        countryIso: String,
        registerType: String,
        isVerifyOTPRequest: Boolean,
        needVerifyOOTP: Boolean,
        ootpToken: String,
        accessToken: Boolean,
    ): RouteMeta = com.torlanix.nineyirouter.Router.build("routingLoginChecksumFragment").apply {
        configureArgs { builder ->
            val prefix = "com.torlanix.nineyirouter.args.LoginChecksumFragment."
            val bundle = builder.bundle ?: android.os.Bundle()
            bundle.putString(prefix + "phoneNumber", phoneNumber)
            bundle.putString(prefix + "countryCode", countryCode)
            bundle.putString(prefix + "countryIso", countryIso)
            bundle.putString(prefix + "registerType", registerType)
            bundle.putBoolean(prefix + "isVerifyOTPRequest", isVerifyOTPRequest)
            bundle.putBoolean(prefix + "needVerifyOOTP", needVerifyOOTP)
            bundle.putString(prefix + "verifyToken", ootpToken)
            bundle.putBoolean(prefix + "accessToken", accessToken)
            builder.bundle = bundle
        }
    }

    /** The app's home: the main screen's route. */
    @JvmStatic
    fun defaultRoute(): RouteMeta = com.torlanix.nineyirouter.Router.build("com.torlanix.base.router.args.MainActivity")

    /** Where the app goes after the member logs out: its home. */
    @JvmStatic
    fun create(): RouteMeta = defaultRoute()

    /** The e-coupon detail of coupon [couponId] of shop [shopId], opened [from] a screen. */
    @JvmStatic
    fun create(shopId: Long, couponId: Long, from: String): RouteMeta = app.coupon.detail2.ECouponDetailActivity.route(couponId, shopId, from)

    /** The Java and merged callers' form, `IntentLauncher.getInstance()`. */
    @JvmStatic
    fun getInstance(): IntentLauncher = this

    /**
     * Opens the login page (the log-in buttons of app.callbacks.DialogClickHandler:
     * the main screen's blur notice, the coupon detail); [bundle] is not used.
     */
    fun open(context: android.content.Context, bundle: android.os.Bundle?) =
        com.torlanix.nineyirouter.Router.build(LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(context, null)

    /** The app's start route, under the name the barcode's negative listener uses. */
    fun route(): RouteMeta = defaultRoute()
}
