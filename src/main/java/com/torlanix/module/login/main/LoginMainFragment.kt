/*
 * Main login screen fragment that assembles the login view and reacts to login results. onAttach
 * pulls version data, the id manager and the app link manager from LoginComponent, and
 * onCreateView builds LoginViewImpl from them together with a LINE LoginDelegate and the
 * activity-scoped password view model. The lifecycle callbacks work in pairs: the client is bound
 * in onCreateView and closed in onDestroyView, the EventBus registration runs from onStart to
 * onStop, and the soft input mode saved in onStart is restored in onPause. Finished logins are
 * reported to analytics, and ThirdPartyLoginEvent starts a third-party login through the
 * presenter.
 */
package com.torlanix.module.login.main

import prefs.LoginPhonePrefs
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import config.AppConfig
import core.LoginType
import logging.Logger
import com.linecorp.linesdk.LoginDelegate
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.models.ThirdPartyLoginEvent
import cr.EventBus
import login.bridge.LoginLayoutIds
import login.bridge.LoginPasswordViewModel
import login.bridge.PhoneSharePrefsHolder
import login.viewmodels.PasswordSettingViewModelFactory
import ea.StringResources
import stats.LoginStatsTracker
import app.login.LoginComponent
import app.login.LoginComponentProvider
import applink.AppLinkManager
import analytics.AnalyticsTracker
import login.LoginViewImpl
import loginevents.LoginBackEvents
import loginevents.LoginEventBus
import loginevents.LoginNavEvents
import z2.IdManager

class LoginMainFragment : AbstractLoginFragment() {
    /**
     * Window soft input mode captured in onStart before it is overridden, and restored in onPause.
     */
    var originalSoftInputMode: Int = 0
    @JvmField
    var mVersionCode: Int = 0
    lateinit var mVersionName: String
    lateinit var mIdManager: IdManager
    lateinit var mFbComponent: AppLinkManager
    lateinit var loginDelegate: LoginDelegate
    lateinit var loginMainView: LoginViewImpl

    /**
     * Scoped to the hosting activity, so the activity's other fragments share it; the factory is
     * used only if the activity holds no such view model yet.
     */
    val viewModel: LoginPasswordViewModel by activityViewModels {
        val applicationContext: Context = this.requireContext().getApplicationContext()
        val phoneSharePrefsHolder = PhoneSharePrefsHolder(
            LoginPhonePrefs(applicationContext),
        )
        PasswordSettingViewModelFactory(
            phoneSharePrefsHolder,
            LoginStatsTracker(),
        )
    }

    /**
     * Results go to the LINE delegate when the stored prefs mark a LINE login, and otherwise to
     * the Facebook callback if one is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (viewModel.phoneSharePrefsHolder.phoneSharePrefs.isLineLogin()) {
            this.loginDelegate.onActivityResult(requestCode, resultCode, data)
        } else {
            AbstractLoginFragment.getLoginHelperHolder().callback?.onFacebookActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onAttach(context: Context) {
        // Dependencies are copied before super.onAttach, and these lateinit fields must be filled
        // here because onCreateView passes them straight into LoginViewImpl.
        val component = LoginComponentProvider.get() as LoginComponent
        this.mVersionCode = component.versionCode
        this.mVersionName = component.versionName
        this.mIdManager = component.idManager
        this.mFbComponent = component.fbComponent
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The menu listener is notified only when the login update config is off.
        if (!AppConfig.isLoginUpdate()) {
            LoginEventBus.getInstance().menuListener?.onMenuCreated()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(LoginLayoutIds.login_main_view, container, false)
        // Created before LoginViewImpl, which receives it, and kept in a field so onActivityResult
        // can forward LINE results to it.
        this.loginDelegate = LoginDelegate.Factory.create()
        val selfCapture = this.getLoginActivity()
        val loginNavEvents = LoginNavEvents.getInstance()
        val loginBackEvents = LoginBackEvents.getInstance()
        val facebookLoginTracker = AbstractLoginFragment.getFacebookLoginTracker()
        this.loginMainView = LoginViewImpl(
            this.mVersionCode,
            this.mVersionName,
            view,
            this,
            selfCapture,
            loginNavEvents,
            loginBackEvents,
            facebookLoginTracker,
            this.mIdManager,
            this.mFbComponent,
            this.loginDelegate,
            this.viewModel,
        )
        // Bound to the login activity here and closed in onDestroyView, so the client lives
        // exactly as long as the view.
        this.loginMainView.clientHolder.client.bind(selfCapture)

        // Observed with the view lifecycle owner so the observer goes away with the view, and only
        // a true value is acted on.
        this.viewModel.loginFinished
            .observe(this.getViewLifecycleOwner()) { value: Boolean? ->
                if (value == true) {
                    val mainView = loginMainView
                    val userId = mainView.idManager.getUserId()
                    val loginViewModel = mainView.mainViewModel
                    val context = mainView.context
                    // Facebook login is checked first, then LINE, then a non-automatic third-party
                    // login type. That last case is tracked without a user id as a shop account
                    // login and also sends a third-party event; any other login records nothing.
                    if (loginViewModel.isFacebookLogin()) {
                        AnalyticsTracker.getInstance()
                            .trackLoginStatus(
                                userId,
                                context.getString(StringResources.fa_login_method_facebook),
                                context.getString(StringResources.fa_login_status_finish),
                            )
                    } else {
                        val phoneSharePrefsHolder = loginViewModel.phoneSharePrefsHolder
                        if (phoneSharePrefsHolder.phoneSharePrefs.isLineLogin()) {
                            AnalyticsTracker.getInstance()
                                .trackLoginStatus(
                                    userId,
                                    context.getString(StringResources.fa_login_method_line),
                                    context.getString(StringResources.fa_login_status_finish),
                                )
                        } else if (phoneSharePrefsHolder.phoneSharePrefs.getLoginType().value ==
                            LoginType.ThirdParty.value &&
                            !loginViewModel.isAutoLogin
                        ) {
                            AnalyticsTracker.getInstance()
                                .trackLoginStatus(
                                    null,
                                    context.getString(StringResources.fa_login_method_shop_account),
                                    context.getString(StringResources.fa_login_status_finish),
                                )
                            AnalyticsTracker.getInstance().sendThirdPartyLoginEvent(context)
                        }
                    }
                    // Resetting the flag after tracking keeps a later read of the same value from
                    // reporting the login twice.
                    viewModel.resetLoginFinished()
                }
            }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        AbstractLoginFragment.getLoginHelperHolder().callback?.stopFacebookTracking()
        // The presenter's job is cancelled only when the fragment itself is destroyed, after
        // Facebook tracking has been stopped.
        this.loginMainView.loginPresenter.appJob.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.loginMainView.clientHolder.client.close()
    }

    fun onEventMainThread(event: ThirdPartyLoginEvent) {
        Logger.debug(
            " ---> onEventMainThread ThirdPartyLogin: " + LoginViewImpl::class.java.name,
        )
        // Drop the sticky copy of this event so it is not delivered again
        val eventBus = EventBus.getDefault()
        synchronized(eventBus.stickyEvents) {
            val eventType = event.javaClass
            // The stored sticky event is removed only if it equals this one, so a different sticky
            // of the same type is kept; the lock keeps the check and the removal together.
            if (event == eventBus.stickyEvents[eventType]) {
                eventBus.stickyEvents.remove(eventType)
            }
        }
        // Starts the login through the presenter with the view's API config.
        this.loginMainView.loginPresenter.loginWithThirdParty(this.loginMainView.apiConfig)
    }

    override fun onPause() {
        super.onPause()
        this.requireActivity().getWindow().setSoftInputMode(this.originalSoftInputMode)
        this.loginMainView.inputController.release()
        this.loginMainView.phoneInputPresenter.stop()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on each resume, since onPause puts back the original mode.
        this.requireActivity().getWindow().setSoftInputMode(3)
        AnalyticsTracker.getInstance()
            .trackScreen(this.getString(StringResources.fa_login), null, null)
    }

    override fun onStart() {
        super.onStart()
        // Read before the mode is changed, so onPause can restore what the window had.
        this.originalSoftInputMode = this.requireActivity().getWindow().getAttributes().softInputMode
        this.requireActivity().getWindow().setSoftInputMode(3)
        // Registration lasts from here to onStop, so ThirdPartyLoginEvent reaches
        // onEventMainThread only while the fragment is started.
        EventBus.getDefault().register(this, true)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault()
            .unregister(this)
    }
}
