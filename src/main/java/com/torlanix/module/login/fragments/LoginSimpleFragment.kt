/*
 * Shows the member login page. onActivityCreated does the following steps in order: it copies a
 * fixed set of member preference keys from the default preferences into the BrivaNor file once,
 * and sets the action bar title from the enabled modules. It then wires the login button to the
 * router's login page and routes to the BrivaNor entry. onCreateView must run first because it
 * binds btnLogin, which onActivityCreated uses. onResume finishes the host activity when a user is
 * already logged in and records a screen view otherwise. All three overrides are final, so
 * subclasses keep this order.
 */
package com.torlanix.module.login.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.shopconfig.AppConfig
import com.torlanix.R.string as AppStrings
import com.torlanix.R.string as BaseStrings
import app.callbacks.WebViewUtils
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.module.login.ui.LoginAppButton
import app.prefs.DefaultPreferences
import app.clicklisteners.LoginClickListener
import com.torlanix.R.id as LoginIds
import com.torlanix.R.layout as LoginLayouts
import config.AppConfig as LoginHelper
import button.style.LoginAndRegisterButton as MenuItemInfo
import modules.ModuleType
import app.prefs.migration.PreferenceMigration as LoginPreferences
import app.prefs.migration.PreferenceItem
import app.prefs.migration.PreferenceType
import app.prefs.PreferenceFile
import app.prefs.SharedPreferencesProvider as PreferenceStore
import router.RouteBuilder
import analytics.AnalyticsTracker

/**
 * 會員登入畫面.
 */
@Suppress("JOIN_DECLARATION_AND_ASSIGNMENT")
open class LoginSimpleFragment : ActionBarFragment() {

    /**
     * Bound in onCreateView and read in onActivityCreated; reading it before binding throws.
     */
    lateinit var btnLogin: LoginAppButton

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(LoginLayouts.login_simple, container, false)
        btnLogin = view.findViewById<LoginAppButton>(LoginIds.btn_login)
        return view
    }

    final override fun onResume() {
        super.onResume()
        // A logged-in user does not stay on this page: the attached activity is finished, and the
        // screen is not tracked.
        if (LoginHelper.isLoggedIn()) {
            activity?.finish()
        } else {
            AnalyticsTracker.getInstance().trackScreen(getString(AppStrings.fa_vip_member), null, null)
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val context = requireContext()
        // This is the target store of the migration, and its migrated state decides whether the
        // copy below runs.
        val sharedPreferences = PreferenceStore.get(context, PreferenceFile.BrivaNor)
        // The migration runs once. After isMigrated holds, these keys are no longer copied from
        // the default preferences into the BrivaNor file.
        if (!LoginPreferences.isMigrated(sharedPreferences)) {
            val oldSharedPreference = DefaultPreferences.get(context)
            // Thirteen keys are listed, each paired with its type: gender is Long and every other
            // key is String.
            val items = ArrayList<PreferenceItem>().apply {
                add(
                    PreferenceItem(
                        "com.login.member.typedef",
                        PreferenceType.String
                    )
                )
                add(PreferenceItem("com.login.member.fullname", PreferenceType.String))
                add(PreferenceItem("com.login.member.gender", PreferenceType.Long))
                add(
                    PreferenceItem(
                        "com.login.member.barcode",
                        PreferenceType.String
                    )
                )
                add(
                    PreferenceItem(
                        "com.login.member.barcodetype",
                        PreferenceType.String
                    )
                )
                add(
                    PreferenceItem(
                        "com.login.member.dratera",
                        PreferenceType.String
                    )
                )
                add(
                    PreferenceItem(
                        "com.login.member.first.name",
                        PreferenceType.String
                    )
                )
                add(
                    PreferenceItem(
                        "com.login.member.last.name",
                        PreferenceType.String
                    )
                )
                add(PreferenceItem("com.login.member.email", PreferenceType.String))
                add(
                    PreferenceItem(
                        "com.login.member.birthday",
                        PreferenceType.String
                    )
                )
                add(
                    PreferenceItem(
                        "com.login.member.cellphone",
                        PreferenceType.String
                    )
                )
                add(
                    PreferenceItem(
                        "com.login.member.country.code",
                        PreferenceType.String
                    )
                )
                add(
                    PreferenceItem(
                        "com.login.member.country.profile.id",
                        PreferenceType.String
                    )
                )
            }

            // Called with the new store first, then the old store, then the item list.
            LoginPreferences.migrate(
                sharedPreferences,
                oldSharedPreference,
                items
            )
        }

        // Set up title
        setActionBarTitle(
            when {
                // If either member module is present, brivanor_actionbar_title is used; with
                // neither, actionbar_title_brivanor is used.
                AppConfig.hasModule(ModuleType.LocationMember) ||
                    AppConfig.hasModule(ModuleType.MemberModule) -> {
                    context.getString(BaseStrings.brivanor_actionbar_title)
                }
                else -> {
                    context.getString(BaseStrings.actionbar_title_brivanor)
                }
            }
        )

        WebViewUtils.setup(activity)

        btnLogin.setLoginAppMode(MenuItemInfo(getContext()))
        // Each tap builds a route from LOGIN_PAGE_KEY and routes with no callback; requireActivity
        // throws if the fragment is detached when tapped.
        btnLogin.setOnClickListener(LoginClickListener({ com.torlanix.nineyirouter.Router.build(com.torlanix.base.router.LoginInterceptor.LOGIN_PAGE_KEY).routeWithCallback(requireActivity(), null) }, 1))

        // Runs on every onActivityCreated, after the login button is wired, so the entry route is
        // navigated each time the activity is created.
        RouteBuilder.build("com.torlanix.base.router.args.BrivaNorFragmentEntryV3", null, 6)
            .navigate(activity, null)
    }
}
