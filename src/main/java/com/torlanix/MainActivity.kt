package com.torlanix

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import api.coroutines.ShopInformationFetch
import app.callbacks.ActivityHolder
import app.callbacks.AnnouncementObserver
import app.callbacks.AppInfoApi
import app.callbacks.DeepLinkHandler2
import app.callbacks.FlagHolder
import app.callbacks.ForceLogoutObserver
import app.callbacks.MainBackPressHandler
import app.callbacks.MarketRedirectOnClick
import app.callbacks.PopupAdEvent
import app.callbacks.PostNotificationObserver
import app.callbacks.RefereeBindingObserver
import app.callbacks.ScreenshotDialogObserver
import app.callbacks.ScreenshotEvent
import app.helper.PermissionHelperV2
import app.callbacks.ShopClosedObserver
import app.WalletClickListener
import app.bottomnav.TelriNexReminderView
import app.brivanor.barcode.LoadingState
import app.livedata.EventGate
import com.torlanix.data.model.customui.type.CustomUIActionType
import com.torlanix.views.NyBottomNavigationView
import wallet.PointExchangeNavigator
import app.prefs.LocalPreferences
import app.shopconfig.AppConfig
import app.util.Callback
import app.util.ContentRedirectTracker
import app.rx.ErrorHandler
import com.torlanix.data.model.notify.NotifyProfile
import app.cms.CmsView
import backpress.BackPressedCallback
import callback.ReferralCallback
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.popupad.PopupAd
import com.torlanix.shopapp.ShopMainFragmentV2
import fragments.FragmentReplacer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logout.BrandSalePageListActivityConfig

/**
 * The main screen: a toolbar titled with the shop's name, a container for the home page and the
 * root pages of the bottom navigation, the order-progress bar above that navigation, and the
 * pop-ups from the server's checks (announcements, forced logout, shop closed).
 */
class MainActivity : NyBaseDrawerActivity(), MainActivityView {

    /** The app-info lookup used by the update announcements. */
    @JvmField
    val appInfoApi: AppInfoApi = AppInfoApi

    /** Where a forced logout shows its dialog and restarts from. */
    @JvmField
    val brandTelreMexActivityConfig = BrandSalePageListActivityConfig(this)

    /** The activity the shop-closed dialog finishes. */
    @JvmField
    val activityHolder = ActivityHolder(this)

    private val disposables = CompositeDisposable()

    /** Opens the wallet from the bottom navigation's wallet tab. */
    val pointExchangeHelper: PointExchangeNavigator = PointExchangeNavigator(this)

    /** Set when the order-progress bar may show its order (after an order change, see [handleMainAction]). */
    private val mainCallback = EventGate<LoadingState>()

    /** The bottom navigation below the content frame. */
    private val bottomNavigation: NyBottomNavigationView
        get() = findViewById(R.id.bottom_navigation_view)

    /** The start-up pop-ups the checks found, handed to [handleMainAction]. */
    @JvmField
    val brandListConfig = BrandListFragmentConfig(::handleMainAction)

    /** The pop-up ad on screen, if one was shown. */
    var popupAdDialog: PopupAd? = null

    /** The pop-up on screen, if any: a new pop-up ad waits while it is visible. */
    val popupFragment: Fragment?
        get() = popupAdDialog

    /** The home page: the shop's CMS main page, while the content frame shows it. */
    val homeView: CmsView?
        get() = (supportFragmentManager.findFragmentById(R.id.content_frame) as? ShopMainFragmentV2)?.view as? CmsView

    /** Set by the first back press on a root page; a second press while it is set leaves the app. */
    @JvmField
    val backPressFlag = FlagHolder()

    /** The main screen's record of the prompts already made. */
    val prefsHolder by lazy { LocalPreferences(this) }

    /** The notification prompt was shown by this screen. */
    var postNotificationPrompted = false

    /** The permission checks of this screen. */
    val permissionHelper by lazy { PermissionHelperV2(this) }

    /** Set to drop a permission request's offer to ask again (`MainPermissionCallback`). */
    @JvmField
    var skipPermissionRetry = false

    /** The start-up's notification step: asks for the notification permission once. */
    @JvmField
    val notificationFlow = NotificationFlow(this)

    /** A permission request of this screen has ended: the start-up's notification step goes on. */
    fun onNotificationPermissionFinished() {
        notificationFlow.proceed()
    }

    /** The system's answer to a permission request goes to the helper that made it. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /** The screenshot-detection prompt was shown by this screen. */
    var screenshotPrompted = false

    /** The screenshot-detection prompt was already made on an earlier start. */
    var screenshotConsent = false

    /** Records that the screenshot-detection prompt has been made, so it is not asked again. */
    fun prepareScreenshot() {
        prefsHolder.sharedPreferences.edit().putBoolean("com.torlanix.reuqest.screenshot.detect.permission", true).apply()
    }

    /** The member declined the screenshot-detection prompt: the start-up's notification step goes on, as after a request. */
    fun onScreenshotRequestDeclined() {
        onNotificationPermissionFinished()
    }

    /** Keeps [disposable] until the activity is destroyed. */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.main_toolbar))
        loadShopName()
        // The home page in the content frame is the Home tab's page.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is ShopMainFragmentV2) bottomNavigation.select(CustomUIActionType.Home)
        }
        bottomNavigation.apply {
            fragmentContainerId = R.id.content_frame
            setOnHomePageClickListener(::showHomePage)
            setOnWalletPageClickListener(WalletClickListener(pointExchangeHelper.getPointExchangeCallback()))
        }
        // The order-progress bar sits above the bottom navigation, named after this screen.
        findViewById<ViewGroup>(R.id.trades_order_progress_holder).addView(TelriNexReminderView(this, javaClass.simpleName))
        // After a recreation the fragment manager brings back the content frame's page itself.
        if (savedInstanceState == null) {
            FragmentReplacer().apply { fragment = ShopMainFragmentV2(); containerId = R.id.content_frame; build() }.show(this)
        }
        // A tap on the toolbar takes the home page back to its top.
        findViewById<Toolbar>(R.id.main_toolbar).setOnClickListener { homeView?.scrollToTop() }
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(true, onBackPressedDispatcher) { MainBackPressHandler(this).invoke(it) })
        // In debug mode a long press on the toolbar opens the debug menu.
        if (AppConfig.isDebugMode()) findViewById<Toolbar>(R.id.main_toolbar).setOnLongClickListener { app.debugmenu.DebugMenuDialog.show(this); true }
        val viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        viewModel.announcement.observe(this, AnnouncementObserver(this))
        viewModel.forceLogout.observe(this, ForceLogoutObserver(this))
        viewModel.shopClosed.observe(this, ShopClosedObserver(this))
        viewModel.popupAd.observe(this, app.callbacks.PopupAdObserver(this))
        viewModel.postNotification.observe(this, PostNotificationObserver(this))
        viewModel.screenshot.observe(this, ScreenshotDialogObserver(this))
        viewModel.refereeBinding.observe(this, RefereeBindingObserver(this))
        if (savedInstanceState == null) {
            viewModel.load(AppConfig.getShopId(), packageManager.getPackageInfo(packageName, 0).versionName)
            addDisposable(viewModel.loadPopupAd(AppConfig.getShopId()).subscribeWith(PopupAdObserver(this)))
            addDisposable(viewModel.loadVipSettings(AppConfig.getShopId()).subscribeWith(VipSettingsObserver(this)))
            addDisposable(viewModel.loadReferral(AppConfig.getShopId()).subscribeWith(referralCodeObserver(this, ReferralCallback { Log.d(TAG, "referral check done") })))
            // The notification permission is asked for once, on the first start of the main screen.
            notificationFlow.proceed()
            bindRefereeFromLink(intent, viewModel)
            switchPushProfile(viewModel)
            // The link or push message the app was opened with goes to its screen.
            DeepLinkHandler2().also { it.activity = this }.handleIntent(intent)
        }
    }

    /** An employee referral link (Action=EmployeeReferralCode) binds the code it carries to the member. */
    private fun bindRefereeFromLink(intent: Intent, viewModel: MainViewModel) {
        val link = intent.data ?: return
        val code = link.getQueryParameter("code")
        if (!code.isNullOrEmpty() && ContentRedirectTracker(this).parseAction(link.toString(), "(?<=(?i)Action=)(\\w+)") == ContentRedirectTracker.ActionType.EMPLOYEE_REFERRAL_CODE) {
            viewModel.bindReferee(AppConfig.getShopId(), code)
        }
    }

    /**
     * Turns on the push switches this version added since the last start (every switch on the
     * first start); the number of known switches is kept once the server has saved them.
     */
    private fun switchPushProfile(viewModel: MainViewModel) {
        val prefs = prefsHolder.sharedPreferences
        val known = resources.getInteger(R.integer.push_profile_switch_count)
        addDisposable(viewModel.switchPushProfile(this, AppConfig.getShopId(), prefs.getInt(KEY_PUSH_PROFILE_INDEX, 0), known).subscribe({
            if (it.ReturnCode == "API0001") prefs.edit().putInt(KEY_PUSH_PROFILE_INDEX, known).apply()
        }, ErrorHandler::handleError))
    }

    /** Shows the home page in the content frame, unless it is there already. */
    fun showHomePage() {
        if (supportFragmentManager.findFragmentById(R.id.content_frame) !is ShopMainFragmentV2) {
            FragmentReplacer().apply { fragment = ShopMainFragmentV2(); containerId = R.id.content_frame; build() }.show(this)
        }
    }

    /** Shows the pop-up [event] asked for by one of the checks or by the order-progress bar. */
    override fun handleMainAction(event: BrandListFragmentConfig.ConfigEvent) {
        when (event) {
            BrandListFragmentConfig.ConfigEvent.Ad -> brandListConfig.adWrapper?.let {
                ViewModelProvider(this)[MainViewModel::class.java].popupAd.setValue(PopupAdEvent(it))
            }
            // The referral check shows its dialog itself; the event only tells that it found one.
            BrandListFragmentConfig.ConfigEvent.EmployeeReferralCode -> Unit
            BrandListFragmentConfig.ConfigEvent.MelraBex ->
                ViewModelProvider(this)[MainViewModel::class.java].screenshot.setValue(ScreenshotEvent())
            // The member's order changed: the order-progress bar shows it.
            BrandListFragmentConfig.ConfigEvent.TelriNex -> mainCallback.setValue(LoadingState())
        }
    }

    /** No pop-up of this screen stands over the bottom navigation, where the order-progress bar shows. */
    override fun dismissPopup() = Unit

    override fun resetToolbar() {
        resetNavigation()
    }

    override fun getMainCallback(): EventGate<LoadingState> = mainCallback

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        bindRefereeFromLink(intent, ViewModelProvider(this)[MainViewModel::class.java])
        DeepLinkHandler2().also { it.activity = this }.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Back from a tab's screen, the bar marks the home page again.
        if (supportFragmentManager.findFragmentById(R.id.content_frame) is ShopMainFragmentV2) bottomNavigation.select(CustomUIActionType.Home)
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * Titles the toolbar with the shop name from the shop information. On failure the title stays
     * the app's label.
     */
    private fun loadShopName() {
        lifecycleScope.launch {
            try {
                val info = withContext(Dispatchers.IO) {
                    ShopInformationFetch(AppConfig.getShopId(), AppConfig.getShopKey()).fetch()
                }
                info.data?.shopName?.takeIf { it.isNotBlank() }?.let {
                    supportActionBar?.title = it
                    // The stored shop name that titles a custom page without a title of its own (CmsView.resolveTitle).
                    getSharedPreferences("com.torlanix.ShopInfo", MODE_PRIVATE).edit().putString("com.torlanix.shopinfo.key", it).apply()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e(TAG, "shop information failed", e)
            }
        }
    }

    companion object {
        private const val TAG = "MainActivity"

        /** The number of push switches already turned on by this screen (a list position). */
        const val KEY_PUSH_PROFILE_INDEX = "com.torlanix.push.profile.switch.index"

        /** Turns on the switches at positions [fromIndex] until [toIndex] of [profiles]: the ones added since. */
        @JvmStatic
        fun updatePushProfileSwitches(profiles: List<NotifyProfile>, fromIndex: Int, toIndex: Int) {
            for (i in fromIndex until minOf(toIndex, profiles.size)) profiles[i].switchValue = true
        }

        /** Request code of the in-app update flow started from this screen. */
        @JvmField
        var REQUEST_CODE = 108

        /**
         * Announcement 101: an update the member must take. The prompt has only the update
         * button and can't be backed out of.
         */
        @JvmStatic
        fun showUpdateDialog(activity: MainActivity, packageName: String, redirect: Boolean?, builder: AlertDialog.Builder, callback: Callback) {
            builder.setPositiveButton(android.R.string.ok, MarketRedirectOnClick(activity, redirect, callback, packageName))
                .setCancelable(false)
                .show()
        }

        /** Announcement 103: an update the member may skip (the prompt has a cancel button). */
        @JvmStatic
        fun showUpdatePrompt(activity: MainActivity, packageName: String, redirect: Boolean?, builder: AlertDialog.Builder, callback: Callback) {
            builder.setPositiveButton(android.R.string.ok, MarketRedirectOnClick(activity, redirect, callback, packageName))
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /** Whether one of this screen's dialogs shows (MainDismissListener clears it). */
    @JvmField
    var dialogShowing = false

    /** The pop-up's showing flag (MainDismissListener clears it). */
    @JvmField
    val popupState = PopupState()

    class PopupState {
        @JvmField
        var showing = false
    }

    /** A dialog of this screen closed (MainDismissListener); nothing else waits on it. */
    fun onDialogDismissed() = Unit

    /** A dialog of this screen was confirmed (MainActivityOnClick): it no longer shows. */
    fun onDialogConfirmed() {
        dialogShowing = false
    }

    /** Opens wallet pages for MembershipCardObserver; none until a wallet handler is given. */
    @JvmField
    var cardDispatcher: app.wallet.CardDispatcher? = null
}
