/*
 * Binds a fragment or activity to the wallet SDK. Either constructor writes the server type and
 * publishable key to preferences, builds a LocalePreferenceStore from the saved language, fetches
 * the owner's WalletViewModel and registers four activity-result launchers whose callbacks receive
 * this handler. Page requests go to the view model, observeState subscribes once to its loading
 * and result streams, and handleRedirect and handleUrl turn incoming URIs into launches, dialogs,
 * routes or pages. Construction must happen before the owner reaches STARTED, because
 * registerForActivityResult throws after that.
 */
package app.wallet

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.ui.graphics.colorspace.WalletResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.torlanix.base.router.args.MemberCardManagerActivityArgs
import com.torlanix.base.router.args.TradesHistoryWebFragmentArgs
import com.torlanix.data.model.cytero.v2.CouponType
import com.garravio.sdk.wallet.WalletExtras
import app.coupon.routing.WelvoNixTab
import app.coupon.routing.CouponRouteResolver
import coupons.CouponResultCallback
import dialogs.PromptDialog
import app.helper.ColumnPolicy
import locale.LanguagePreferences
import productbrand.category.ui.SortModeCallback
import app.router.routes.memberCardManagerRoute
import routing.toIntent
import app.shopconfig.AppConfig
import urls.GsonProvider
import locale.LocaleCode
import walletconfig.ServerType
import app.wallet.ui.LocalePreferenceStore
import app.wallet.ui.WalletActivityContract
import app.wallet.ui.WalletResult
import app.routing.extras.PaymentFilterType
import app.routing.extras.WebRoutes

class WalletSdkHandler : CheckRadioListener {
    /**
     * The renamed setter keeps its JVM signature from clashing with the interface's
     * setLoadingListener override, which takes the same function type.
     */
    @set:JvmName("assignLoadingListener")
    var loadingListener: ((Boolean) -> Unit)? = null

    /**
     * requireContext throws unless the fragment is attached, so build this handler after attach
     * and before the fragment starts.
     */
    constructor(fragment: Fragment) {
        storeConfig(fragment.requireContext())
        val preferences = LanguagePreferences(fragment.requireContext())
        val language = preferences.getLanguage()
        // A saved tag with no matching LocaleCode, such as an unsupported language, falls back to
        // EN_US.
        val code = LocaleCode.findByTag(language) ?: LocaleCode.EN_US
        helper = LocalePreferenceStore(code).apply {
            context = fragment.requireContext()
            // The launcher callback is constructed with the store itself, so wallet activity
            // results go back to this helper.
            launcher = fragment.registerForActivityResult(
                WalletActivityContract(),
                WalletResultCallback(this)
            )
        }
        // Scoped to the fragment, so this owner gets the same WalletViewModel across configuration
        // changes.
        viewModel = ViewModelProvider(fragment)[WalletViewModel::class.java]
        permissionLauncher = fragment.registerForActivityResult(
            VerifyCodeFragmentConfig(),
            DetailViewModel(this)
        )
        contentLauncher = fragment.registerForActivityResult(
            StockListState(),
            SortModeCallback(this)
        )
        couponLauncher = fragment.registerForActivityResult(
            DetailState(),
            CouponResultCallback(this)
        )
        // The default result listener is built from this handler and the host activity;
        // setResultListener replaces it.
        resultListener = GarviNorViewModel(this, fragment.requireActivity())
    }

    constructor(activity: ComponentActivity) {
        storeConfig(activity)
        val preferences = LanguagePreferences(activity)
        val language = preferences.getLanguage()
        val code = LocaleCode.findByTag(language) ?: LocaleCode.EN_US
        helper = LocalePreferenceStore(code).apply {
            context = activity
            launcher = activity.registerForActivityResult(
                WalletActivityContract(),
                WalletResultCallback(this)
            )
        }
        viewModel = ViewModelProvider(activity)[WalletViewModel::class.java]
        permissionLauncher = activity.registerForActivityResult(
            VerifyCodeFragmentConfig(),
            DetailViewModel(this)
        )
        contentLauncher = activity.registerForActivityResult(
            StockListState(),
            SortModeCallback(this)
        )
        couponLauncher = activity.registerForActivityResult(
            DetailState(),
            CouponResultCallback(this)
        )
        resultListener = GarviNorViewModel(this, activity)
    }

    val viewModel: WalletViewModel
    val helper: LocalePreferenceStore
    val permissionLauncher: ActivityResultLauncher<String>
    val contentLauncher: ActivityResultLauncher<String>
    val couponLauncher: ActivityResultLauncher<Intent>
    /**
     * The renamed setter avoids a JVM signature clash with the setResultListener override below.
     */
    @set:JvmName("assignResultListener")
    var resultListener: (WalletResult) -> Unit
    /**
     * Set by a Coupon redirect just before the coupon list launches; it is null when exitPage is
     * absent or is not one of the two exact names.
     */
    var pendingExitPage: ExitPage? = null
    var observing = false

    override fun openPage(pageType: WalletPage, single: Boolean, single2: Boolean) {
        // While the view model reports busy, the request is dropped rather than queued.
        if (!viewModel.isBusy) {
            viewModel.openPage(pageType, single, single2)
        }
    }

    override fun setLoadingListener(listener: (Boolean) -> Unit) {
        loadingListener = listener
    }

    override fun observeState(lifecycleOwner: LifecycleOwner) {
        if (!observing) {
            viewModel.loading.observe(lifecycleOwner, FunctionObserver(LoadingCallback(this)))
            viewModel.result.observe(lifecycleOwner, FunctionObserver(ResultCallback(this)))
            // Set only after both subscriptions; the shown code never resets it, so a later call
            // with a different owner registers nothing.
            observing = true
        }
    }

    override fun handleRedirect(context: Context, redirectUrl: String) {
        val url = Uri.parse(redirectUrl)
        if (url.scheme.equals("wallet-sdk-result", false)) {
            val host = url.host
            // Hosts not listed below fall through, and nothing happens.
            when {
                host.equals("Coupon", true) -> {
                    // exitPage is matched case-sensitively, so manage or an unknown value resets
                    // any earlier exit page to null.
                    pendingExitPage = url.getQueryParameter("exitPage")?.let {
                        when (it) {
                            "Manage" -> ExitPage.Manage
                            "PayOffline" -> ExitPage.PayOffline
                            else -> null
                        }
                    }
                    val route = CouponRouteResolver(context).resolveWelvoNix(
                        WelvoNixTab.CollectedCouponList, CouponType.All
                    )
                    // Launched for a result, so the outcome comes back through
                    // CouponResultCallback.
                    couponLauncher.launch(route.toIntent(context))
                }

                host.equals("ECarrier", true) -> {
                    // The cast requires the passed context to be a FragmentActivity; any other
                    // context throws ClassCastException.
                    PromptDialog().show(context as FragmentActivity, null)
                }

                host.equals("MemberCards", true) -> {
                    memberCardManagerRoute(
                        MemberCardManagerActivityArgs(AppConfig.memberCardEnabled())
                    ).start(context, null)
                }

                host.equals("TradesHistory", true) -> {
                    // This url is a String that shadows the parsed Uri within this branch.
                    val url = GsonProvider.getTradesHistoryUrl("wallet-history", PaymentFilterType.All.value)
                    WebRoutes.createWebRoute(
                        TradesHistoryWebFragmentArgs(url).toBundle(),
                        "com.torlanix.base.router.args.TradesHistoryWebFragment"
                    ).start(context, null)
                }
            }
        }
    }

    override fun setResultListener(listener: (WalletResult) -> Unit) {
        resultListener = listener
    }

    /**
     * Opens the [WalletPage] whose class name matches the host of the deep link's url.
     * Does nothing if data is null or the column policy is not enabled.
     */
    fun handleUrl(data: DeepLinkData?) {
        if (!ColumnPolicy.isEnabled() || data == null) return

        val url = data.url?.let { Uri.parse(it) }
        val page = when {
            // Hosts are compared case-sensitively with the page classes' simple names, so
            // storedvalue matches nothing and yields no page.
            url == null || url.host == null -> null
            url.host == WalletPage.Home::class.simpleName -> WalletPage.Home
            url.host == WalletPage.StoredValue::class.simpleName -> {
                val id = url.getQueryParameter("id")
                val rawType = url.getQueryParameter("idType")
                // idType is matched ignoring case, and missing or unknown values default to
                // MembershipCard. Example: ?id=42&idType=membershipcard gives StoredValue("42",
                // MembershipCard).
                val idType = WalletExtras.entries.firstOrNull {
                    it.name.equals(rawType, true)
                } ?: WalletExtras.MembershipCard
                WalletPage.StoredValue(id, idType)
            }

            url.host == WalletPage.PayWithUrl::class.simpleName ->
                WalletPage.PayWithUrl(url.getQueryParameter("url"))

            url.host == WalletPage.Settings2::class.simpleName -> WalletPage.Settings2
            url.host == WalletPage.Cancel::class.simpleName -> WalletPage.Cancel
            url.host == WalletPage.Close::class.simpleName -> WalletPage.Close
            url.host == WalletPage.OpenUrl::class.simpleName ->
                WalletPage.OpenUrl(url.getQueryParameter("url"))

            else -> null
        }

        page?.let {
            // Unlike openPage, this path skips the isBusy check; replace and clearTop fill the two
            // flag parameters in that order.
            viewModel.openPage(it, data.replace, data.clearTop)
        }
    }

    companion object {
        /** Saves the server type and publishable key to the payments shared preferences. */
        @JvmStatic
        fun storeConfig(context: Context) {
            // Sandbox builds store Sandbox, and every other build stores Production.
            val serverType = if (AppConfig.isSandbox()) {
                ServerType.Sandbox
            } else {
                ServerType.Production
            }
            val publishableKey =
                AppConfig.current().app().config().publishableKey()

            val sharedPref =
                context.applicationContext.getSharedPreferences("garravio.spfs", Context.MODE_PRIVATE)
            val sharedPref2 =
                context.applicationContext.getSharedPreferences("garravio.wallet.spfs", Context.MODE_PRIVATE)
            // Stores the enum name, for example Sandbox; apply writes in the background and
            // reports no failure.
            sharedPref.edit().putString("garravio.servertype", serverType.name).apply()
            sharedPref2.edit().putString("pubableKey", publishableKey).apply()
        }
    }
}
