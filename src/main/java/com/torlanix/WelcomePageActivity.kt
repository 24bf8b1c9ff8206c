/*
 * Runs the launch welcome screen. onCreate sets up the lifecycle job, the view model and a
 * one-time update check, then dispatches the launch intent. Each onResume rebuilds the
 * region-specific layout, re-attaches observers to the view model's result and state, and
 * dispatches a start action. startWelcomeFlow either hands the intent and helpers to the view
 * model or, when offline, switches to the offline page. The offline page cancels the lifecycle job
 * and shows a single non-cancelable dialog that is reused across calls.
 */
package com.torlanix

import android.app.AlertDialog
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import appsettings.MemberSessionProvider
import appsettings.RegionCompanion

import com.torlanix.activity.NyActionBarActivity
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.main.WelcomeOfflineView

import app.AppLaunchCallback
import app.AppStatusChecker
import app.callbacks.WelcomeUpdateListener as AppUpdateSuccessListener
import app.callbacks.DrawableRes2
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.callbacks.DialogHolder as OfflineDialogHolder
import app.callbacks.WelcomeOfflineListener as OkClickListener
import app.callbacks.ShowLoadingFunction
import app.callbacks.WelcomeRouter as RetryRunnable
import app.callbacks.StringRes2
import app.WelcomeIntentAction
import app.callbacks.WelcomePageObserver
import app.WelcomeStartAction
import app.callbacks.WelcomeStateObserver

import utils.LifecycleRegistrar
import utils.NetworkChecker

import monitor.LifecycleJobHelper

import dispatch.ActionDispatcher

import deeplink.DeepLinkResolver

import theme.ColorCheck
import theme.ThemeColorHelper
import theme.ThemeColors

import app.feature.AccessibilityUtils

import tracking.AnalyticsTracker
import tracking.AppConstants

import welcomepage.WelcomePageViewModel
import welcomepage.WelcomePageViewModelFactory

import linebinding.LineBindingRepository

class WelcomePageActivity : NyActionBarActivity() {

    lateinit var welcomeViewModel: WelcomePageViewModel
    lateinit var offlineView: WelcomeOfflineView
    /**
     * Created on the first offline page and kept, so later calls reshow the same dialog instead of
     * stacking new ones.
     */
    var offlineDialogHolder: OfflineDialogHolder? = null
    lateinit var lifecycleJobHelper: LifecycleJobHelper
    val handler = Handler()
    val welcomeActionDispatcher = ActionDispatcher(this)
    val retryRunnable = RetryRunnable(this)

    /**
     * The job is cancelled before the layout is replaced. A null exception keeps the layout's
     * default offline texts; a non-null one swaps in the data-error image and texts, with its code
     * in the second message.
     */
    fun showOfflinePage(exception: DisplayCodeException?) {
        val job = lifecycleJobHelper.job
        job?.cancel()
        setContentView(LayoutRes.welcome_page_offline)
        offlineView = findViewById<WelcomeOfflineView>(IdRes2.offline_view)
        offlineView.onClickCallback = ShowLoadingFunction(this)
        offlineView.setOnClickMemberBarCodeListener(androidx.activity.MemberBarcodeClickListener(this, 1))
        exception?.let {
            with(offlineView) {
                val imgNetWorkOffline = findViewById<ImageView>(IdRes2.offline_image)
                val tvNotConnect = findViewById<TextView>(IdRes2.welcome_not_connect)
                val checkWifi = findViewById<TextView>(IdRes2.welcome_check_wifi)
                imgNetWorkOffline.setImageResource(DrawableRes2.error_maintain)
                tvNotConnect.text = context.getString(StringRes2.welcome_error_page_data_error)
                checkWifi.text = context.getString(StringRes2.welcome_error_page_data_error_error_code, it.code)
            }
        }
        offlineDialogHolder?.let {
            // An existing dialog is shown again only if it is not already on screen.
            if (!it.dialog.isShowing) {
                it.dialog.show()
            }
        } ?: OfflineDialogHolder().also {
            // Not cancelable, so it closes only through its OK button.
            it.dialog = AlertDialog.Builder(this).setMessage(getString(StringRes2.offline_network_disable_msg)).setCancelable(false).setPositiveButton(getString(StringRes2.ok), OkClickListener(this)).create()
            it.dialog.show()
            offlineDialogHolder = it
        }
    }

    fun startWelcomeFlow() {
        // Only obtains the repository instance when line binding is enabled; the result is not
        // kept.
        if (MemberSessionProvider.isLineBindingEnabled()) {
            LineBindingRepository.getInstance()
        }
        if (NetworkChecker.isConnected(this)) {
            welcomeViewModel.onStart(AppStatusChecker(this), AccessibilityUtils.getInstance(), DeepLinkResolver(), intent)
        } else {
            showOfflinePage(null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before showOfflinePage can run, because that method reads this lateinit
        // field.
        lifecycleJobHelper = LifecycleJobHelper(this, lifecycleScope).apply { start() }
        LifecycleRegistrar.register(this, AppLaunchCallback())
        // ViewModelProvider keeps the same view model across configuration changes, so its state
        // survives recreation.
        welcomeViewModel = ViewModelProvider(this, WelcomePageViewModelFactory(this)).get(WelcomePageViewModel::class.java)
        // isUpdate lives in the companion object, so the update check runs only on the first
        // onCreate until the process restarts.
        if (isUpdate) {
            appUpdateManager.appUpdateInfo.addOnSuccessListener(AppUpdateSuccessListener(this))
            isUpdate = false
        }
        AnalyticsTracker.getInstance().logEntry(AppConstants.getAppTag(), intent)
        welcomeActionDispatcher.dispatch(WelcomeIntentAction(intent))
        isCheckEnabled = false
    }

    override fun onDestroy() {
        // Drops any pending retryRunnable posts so none runs after the activity is destroyed.
        handler.removeCallbacks(retryRunnable)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Region Px gets its own layout; every other region code uses the default one.
        val res = if (RegionCompanion.fromCode(MemberSessionProvider.currentRegionCode()) == RegionCompanion.Px) {
            LayoutRes.welcome_page_px
        } else {
            LayoutRes.welcome_page
        }
        // The layout is set again on each resume, which also replaces an offline page shown
        // earlier.
        setContentView(res)
        findViewById<View>(IdRes2.welcome_root).setBackgroundColor(ThemeColorHelper.instance().themeColorByName(ColorCheck.defaultThemeId(), ThemeColors.mainThemeColor.name, MemberSessionProvider.themeColorCode.value))
        // LiveData drops an observer tied to this activity when it is destroyed. A new observer
        // object is added on every resume, after the ones from an earlier resume are removed.
        welcomeViewModel.result.removeObservers(this)
        welcomeViewModel.state.removeObservers(this)
        welcomeViewModel.result.observe(this, WelcomePageObserver(this))
        welcomeViewModel.state.observe(this, WelcomeStateObserver(this))
        // Runs on every resume, after the fresh layout and observers are in place.
        welcomeActionDispatcher.dispatch(WelcomeStartAction(this))
    }

    companion object {
        /**
         * Shared by all instances for the life of the process; onCreate clears it after the first
         * update check.
         */
        var isUpdate = true
    }

    /** The welcome layout's views that callers show (app.callbacks.ShowLoadingFunction). */
    val binding: WelcomePageBinding
        get() = WelcomePageBinding(findViewById(R.id.welcome_loading))

    /** [loadingView], the welcome layout's progress bar. */
    class WelcomePageBinding(@JvmField val loadingView: View)
}
