/*
 * Hosts the login flow. onCreate copies dependencies from LoginComponentProvider, wires
 * activity-backed callbacks into the login event singletons and sets up the toolbar layout. On
 * first creation only, it routes one start fragment into the content frame, chosen from the launch
 * intent by buildRouteMeta. That content-frame fragment is the hub for later input: activity
 * results are forwarded to it, and back presses and OAuth redirect intents from onNewIntent are
 * decided by its type through isIndependentLoginFragment. A receiver for the SMS retriever
 * broadcast launches the consent intent for result, which reaches the fragment through
 * onActivityResult. onDestroy clears every singleton callback and instance that onCreate set and
 * unregisters the receiver.
 */
package com.torlanix.module.login

import account.LoginHelper
import analytics.LoginAnalytics
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import applink.AppLinkManager
import app.auth.request.AuthRequestBuilder
import backevents.LoginBackHandler
import backpress.BackPressedHelper
import com.google.android.gms.common.api.Status
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.base.backpressed.EnhancedBackPressedCallback
import com.torlanix.module.login.fragments.IndependentThirdPartyLoginWebFragment
import com.torlanix.module.login.main.LoginMainFragment
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.routeargs.argsgen.LoginMainActivityArgs
import config.LoginConfigHolder
import config.AppConfig
import core.LoginType
import app.login.LoginComponentProvider
import dialog.DialogHelper
import locale.LoginLocaleHelper
import loginargs.AuthTokenRouteArgs
import loginargs.ThirdPartyRouteArgs
import login.bridge.DismissDialogClickListener
import login.bridge.ElapsedTimeTrackerImpl
import login.bridge.LoginCallbacksImpl
import login.bridge.LoginLayoutIds
import login.bridge.LoginPasswordViewModel
import login.bridge.LoginRepositoryImpl
import login.bridge.LoginResourceIds
import login.bridge.LoginResultHandler
import login.bridge.LoginStringIds
import login.bridge.MaskClickListener
import login.bridge.NavigationInfoConfigurer
import login.bridge.PhoneSharePrefsHolder
import login.bridge.ProgressViewController
import login.bridge.RouteDialogClickListener
import login.bridge.ToolbarControllerImpl
import loginevents.AuthTokenHolder
import loginevents.FacebookLoginTracker
import loginevents.LoginBackEvents
import loginevents.LoginEventBus
import loginevents.LoginNavEvents
import app.dialog2.LoginWebCallback
import navargs.RouteArgsLazy
import prefs.LoginPhonePrefs
import res.StringResources
import app.router.LoginRouteIds
import stats.LoginStatsTracker
import thirdparty.ThirdPartyLoginFeature
import login.viewmodels.PasswordSettingViewModelFactory

class LoginMainActivity : NyActionBarActivity() {

    companion object {
        const val defaultFlag = 0
    }

    internal var toolbar: Toolbar? = null
    /**
     * Both times survive recreation through onSaveInstanceState and onRestoreInstanceState; they
     * start at 0, and a missing key restores 0.
     */
    internal var loginTime: Long = 0
    internal var registerTime: Long = 0

    internal var loginTracker: LoginAnalytics? = null
    internal lateinit var mLoginPhoneShareprefs: LoginPhonePrefs
    internal lateinit var mLoginHelper: LoginHelper

    internal lateinit var mMemberHelper: app.prefs.ContextPrefs
    internal lateinit var mVersionName: String

    /**
     * Exposed as a plain field for Java callers; onCreate copies it from the login component, as
     * it does loginType.
     */
    @JvmField
    var loginSource = 0
    private var redirectFlag: String? = null

    @JvmField
    var loginType = 0

    internal lateinit var mFbComponent: AppLinkManager

    internal var progressMask: View? = null
    /**
     * Only SMS retriever broadcasts match this filter, and registration passes the SEND permission
     * so that only senders holding it reach smsReceiver.
     */
    private val smsRetrievedFilter: IntentFilter = IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    private val smsRetrieverSendPermission: String = "com.google.android.gms.auth.api.phone.permission.SEND"
    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("com.google.android.gms.auth.api.phone.SMS_RETRIEVED" == intent.action) {
                val extras = intent.extras
                if (extras != null) {
                    // A missing status, or any status code other than 0, leaves the broadcast
                    // unhandled.
                    val status = extras["com.google.android.gms.auth.api.phone.EXTRA_STATUS"] as Status?
                    if (status != null && status.statusCode == 0) {
                        var intentUser: Intent? = extras.getParcelable("com.google.android.gms.auth.api.phone.EXTRA_CONSENT_INTENT")
                        // When the extras hold no consent intent, an empty Intent is launched
                        // instead, and an ActivityNotFoundException from starting it is swallowed;
                        // the result for request code 2 comes back through onActivityResult to the
                        // content fragment.
                        if (intentUser == null) intentUser = Intent()
                        try {
                            startActivityForResult(intentUser, 2)
                        } catch (ignored: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks the start route from the launch intent. With an authToken extra, the auth-token
     * fragment gets redirectUrl and the token, so redirectUrl is then required. Without one, an
     * enabled ThirdPartyLoginFeature sends the whole extras bundle to the independent third-party
     * web fragment. Otherwise the plain LoginMainFragment route is used. Any exception here is
     * caught in onCreate, which finishes the activity.
     */
    fun buildRouteMeta(): RouteMeta {

        // The delegate reads the extras only on first access below, so an intent without extras
        // throws IllegalStateException at args.authToken.
        val args by RouteArgsLazy(LoginMainActivityArgs::class, IntentExtrasProvider(this))

        val authToken = args.authToken
        return if (authToken != null) {
            val redirectUrl = args.redirectUrl!!
            Router.build(LoginRouteIds.routingAuthTokenLoginFragment)
                .apply { configureArgs(AuthTokenRouteArgs(redirectUrl, authToken)) }
        } else if (ThirdPartyLoginFeature.from(this).isEnabled()) {
            val bundle = intent.extras
            Router.build(LoginRouteIds.routingIndependentThirdPartyLoginWebFragment)
                .apply { configureArgs(ThirdPartyRouteArgs(bundle, false)) }
        } else {
            Router.build(LoginRouteIds.routingLoginMainFragment)
        }
    }

    /**
     * Which class counts as the independent start screen depends on the feature flag:
     * LoginMainFragment qualifies only while ThirdPartyLoginFeature is disabled. The match is on
     * exact class name, so a subclass does not count.
     */
    fun isIndependentLoginFragment(fragment: Fragment): Boolean {
        val componentType = if (ThirdPartyLoginFeature.from(this).isEnabled()) {
            IndependentThirdPartyLoginWebFragment::class.java
        } else {
            LoginMainFragment::class.java
        }

        return componentType.name == fragment.javaClass.name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results go to whatever fragment is in the content frame, so fragments see results of
        // activities started by the activity itself, such as the SMS consent request.
        supportFragmentManager.findFragmentById(LoginResourceIds.id_login_conetnt_frame)
            ?.run { onActivityResult(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Take the dependencies from the login component before the fragments are restored
        val loginComponent = LoginComponentProvider.get()
        mLoginPhoneShareprefs = LoginPhonePrefs(loginComponent.context!!)
        mLoginHelper = LoginRepositoryImpl(
            loginComponent.loginManager,
            loginComponent.fragmentNavMatcher,
            loginComponent.loginSettings
        )
        mMemberHelper = loginComponent.loginPrefs
        mVersionName = loginComponent.versionName
        loginSource = loginComponent.loginSource
        redirectFlag = loginComponent.redirectFlag
        loginType = loginComponent.loginType
        mFbComponent = loginComponent.fbComponent

        // These callbacks hold this activity; onDestroy sets each callback and each singleton
        // instance back to null.
        FacebookLoginTracker.getInstance().callback = ProgressViewController(this)
        LoginEventBus.getInstance().callback = ToolbarControllerImpl(this)
        LoginNavEvents.getInstance().callback = ElapsedTimeTrackerImpl(this)
        AuthTokenHolder.getInstance().callback = LoginCallbacksImpl(this, this)

        super.onCreate(savedInstanceState)
        // Back presses are handled by backPressed instead of the default behaviour.
        BackPressedHelper.register(this, ::backPressed)

        loginTracker = LoginAnalytics(this)
        LoginLocaleHelper.setup(this)

        setContentView(LoginLayoutIds.login_main_activity)

        progressMask = findViewById(LoginResourceIds.id_inc_progress_mask)
        // Only the mask view inside the progress overlay gets MaskClickListener; a layout without
        // the overlay skips this step.
        if (progressMask != null) progressMask!!.findViewById<View>(LoginResourceIds.id_mask_view)
            ?.setOnClickListener(MaskClickListener())

        toolbar = findViewById(LoginResourceIds.activity_main_toolbar)
        setSupportActionBar(toolbar)
        setToolbarTitle("")
        LoginEventBus.getInstance().callback?.run { showLogo() }
        LoginEventBus.getInstance().callback?.run { showBackIcon() }
        toolbar?.setNavigationOnClickListener(login.bridge.ClickActionListener(this, 0))

        LoginBackEvents.getInstance().callback = LoginBackHandler(this)
        // The start fragment is routed only on first creation; on recreation the fragment manager
        // restores the content fragment from the saved state instead.
        if (savedInstanceState == null) {
            try {
                val routeMeta = buildRouteMeta()
                routeMeta.configureArgs(NavigationInfoConfigurer.instance)
                routeMeta.routeWithCallback(this, null)
            } catch (ignored: Exception) {
                finish()
            }
        }
        // The overload with receiver flags exists from API 33, where the receiver is registered as
        // exported so the broadcast can arrive from outside the app; older versions use the
        // four-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(
                smsReceiver,
                smsRetrievedFilter,
                smsRetrieverSendPermission,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            registerReceiver(smsReceiver, smsRetrievedFilter, smsRetrieverSendPermission, null)
        }

        viewModel.loginResult.observe(this, LoginResultHandler(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        FacebookLoginTracker.getInstance().callback = null
        FacebookLoginTracker.instance = null
        LoginEventBus.getInstance().callback = null
        LoginEventBus.instance = null
        LoginNavEvents.getInstance().callback = null
        LoginNavEvents.instance = null
        AuthTokenHolder.getInstance().callback = null
        AuthTokenHolder.instance = null
        LoginBackEvents.getInstance().callback = null
        LoginBackEvents.instance = null
        unregisterReceiver(smsReceiver)
    }

    /**
     * Created lazily on first access. The factory reads mLoginPhoneShareprefs, so the first access
     * must come after onCreate assigns it, as the observe call at the end of onCreate does.
     */
    internal val viewModel: LoginPasswordViewModel by viewModels {
        PasswordSettingViewModelFactory(
            PhoneSharePrefsHolder(mLoginPhoneShareprefs),
            LoginStatsTracker()
        )
    }

    /**
     * There are four outcomes. With no content fragment, the default back runs. The independent
     * start fragment finishes the activity only when AppConfig.canGoBack() is false, and otherwise
     * consumes the press with no action. Any other fragment gets the default back while
     * ThirdPartyLoginFeature is enabled. With the feature disabled, a confirm dialog appears whose
     * confirm button goes to RouteDialogClickListener and whose cancel button dismisses it.
     */
    private fun backPressed(callback: EnhancedBackPressedCallback) {
        var isRedirectDefaultBackFlows = defaultFlag
        val fragment =
            supportFragmentManager.findFragmentById(LoginResourceIds.id_login_conetnt_frame)
        if (fragment == null) {
            callback.performDefaultBack()
            return
        }

        if (isIndependentLoginFragment(fragment)) {
            if (!AppConfig.canGoBack()) {
                finish()
            }
        } else if (ThirdPartyLoginFeature.from(this).isEnabled()) {
            callback.performDefaultBack()
        } else {
            DialogHelper.showDialog(
                this,
                "",
                getString(LoginStringIds.login_process_go_back_msg),
                getString(StringResources.login_process_confirm),
                RouteDialogClickListener(this),
                getString(StringResources.login_process_cancel),
                DismissDialogClickListener(0), false
            )
        }
    }

    /**
     * Handles an OAuth redirect arriving as a new intent, acting only when the content fragment is
     * the independent start fragment.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val fragment =
            supportFragmentManager.findFragmentById(LoginResourceIds.id_login_conetnt_frame)
        if (fragment != null && isIndependentLoginFragment(fragment)) {
            val dataString = intent.dataString
            // The URL is the data after the first .thridpartyauth: marker, or the whole data
            // string if the marker is absent. It is empty when there is no data, which skips both
            // branches below.
            val url = dataString?.substringAfter(".thridpartyauth:") ?: ""
            if (fragment is IndependentThirdPartyLoginWebFragment && url.isNotBlank()) {
                // These flags and the visible progress view are set for any non-blank URL, before
                // checking whether it is a success redirect.
                fragment.isOAuthValid = false
                fragment.isRequestDone = true
                fragment.progressView().visibility = View.VISIBLE
                // Both substrings are matched ignoring case, so the URL must name the success path
                // and carry access_token before the token is parsed.
                if (url.contains("/v2/Login/ThirdpartyBasedOAuthSuccess", true) &&
                    url.contains("access_token", true)
                ) {
                    val token = fragment.parseAccessToken(url)
                    if (token.isNotEmpty()) {
                        // The steps run in order: build the auth request bundle, prepare the
                        // fragment's context for login, mark the login type as ThirdParty, then
                        // start the login with LoginWebCallback reporting back to the fragment. An
                        // empty parsed token skips all of it.
                        val authBundle = AuthRequestBuilder(fragment.requireContext()).build()
                        IndependentThirdPartyLoginWebFragment.prepareLogin(fragment.context)
                        fragment.loginTypeManager().setLoginType(LoginType.ThirdParty)
                        fragment.loginViewModel().doThirdPartyLogin(
                            token,
                            authBundle,
                            LoginWebCallback(fragment)
                        )
                    }
                }
            } else if (fragment is LoginMainFragment && url.isNotBlank() && AuthTokenHolder.getInstance().isThirdPartyLoginStarted) {
                val thirdPartyLoginEvent = ThirdPartyLoginEvent2(fragment)
                if (url.contains("/v2/Login/ThirdpartyOAuthSuccess", true) &&
                    url.contains("access_token", true)
                ) {
                    // Pull the access_token value out of the "key=value&key=value" part of the url
                    var accessToken = ""
                    val params = url.split(Regex("&")).toTypedArray()
                    val tokenParam = params.firstOrNull { it.contains("access_token") }
                    if (tokenParam != null) {
                        // For example, ...?access_token=abc&x=1 splits on & into
                        // [...?access_token=abc, x=1]. The first part holds access_token, and
                        // splitting it on = gives [...?access_token, abc], so the token is abc. A
                        // token containing = yields more than two parts and becomes empty, so no
                        // login starts.
                        val paramsArr = tokenParam.split(Regex("=")).toTypedArray()
                        accessToken = if (paramsArr.size == 2) paramsArr[1] else ""
                    }
                    if (accessToken.isNotEmpty()) {
                        // The token is stored on AuthTokenHolder before ThirdPartyLoginEvent2 runs
                        // the presenter's third-party login.
                        AuthTokenHolder.getInstance().accessToken = accessToken
                        thirdPartyLoginEvent.invoke()
                    }
                    return
                }
            }
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        loginTime = savedInstanceState.getLong("loginTime")
        registerTime = savedInstanceState.getLong("registerTime")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("loginTime", loginTime)
        outState.putLong("registerTime", registerTime)
    }
}
