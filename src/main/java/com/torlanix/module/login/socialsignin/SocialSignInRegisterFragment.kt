/*
 * Runs the phone-number step of a social sign-in registration: it inflates a phone input and a
 * next button, wires a phone-input presenter to that input, and turns each LiveData event from its
 * SocialSignInRegisterViewModel into a dialog, a progress toggle or a route. The register view
 * model is built lazily from the activity-scoped LoginPasswordViewModel's access token, the shop
 * id and the route's register type. The activity view model must therefore already hold the token
 * when this screen first touches registerViewModel. onAttach has to run before onCreateView,
 * because the dialogs and button styles use hostActivity and the input config uses appId. The
 * presenter shares the view model's busyTracker, which onPause clears, while onResume refreshes
 * the input view.
 */
package com.torlanix.module.login.socialsignin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import prefs.LoginPhonePrefs
import app.shopconfig.AppConfig
import login.dialog.DialogDismissListener
import login.dialog.ForgetPasswordListener
import login.dialog.SignInRequest
import login.dialog.SignInRequestViewModelFactory
import login.dialog.VerificationListener
import app.dialog.DialogHelper
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.ui.LoginAppButton
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.routeargs.argsgen.SocialSignInRegisterFragmentArgs
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import login.dialog.registerSocialSignIn
import login.bridge.LoginLayoutIds
import login.bridge.LoginPasswordViewModel
import login.bridge.LoginResourceIds
import login.bridge.LoginStringIds
import login.bridge.PhoneSharePrefsHolder
import login.viewmodels.PasswordSettingViewModelFactory
import app.router.LoginRouteIds
import stats.LoginStatsTracker
import register.LoginRegisterType
import app.login.LoginComponentProvider
import kotlin.jvm.JvmField
import app.callbacks.StringRes2
import navargs.RouteArgsLazy as LazyArgs
import launcher.IntentLauncher
import button.style.FacebookButtonStyle
import button.style.ShopAccountLoginMode
import app.login.countrycode.CountryCodeInputRepository as PhoneNumberInputConfig
import app.login.countrycode.PhoneNumberInputMvpView
import app.login.countrycode.PhoneNumberInputPresenter

class SocialSignInRegisterFragment : AbstractLoginFragment() {

    /**
     * Stays 0 until onAttach copies the shop id from LoginComponentProvider into it; onCreateView
     * then passes it to PhoneNumberInputConfig.
     */
    @JvmField
    var appId = 0

    /**
     * Scoped to the activity, so it is shared with other fragments of that activity; the factory
     * lambda runs only when the view model is first created, building prefs and a stats tracker
     * over the application context.
     */
    internal val signInViewModel: LoginPasswordViewModel by activityViewModels {
        val ctx = requireContext().applicationContext
        val phonePrefs = LoginPhonePrefs(ctx)
        val sharePrefs = PhoneSharePrefsHolder(phonePrefs)
        val statsTracker = LoginStatsTracker()
        PasswordSettingViewModelFactory(sharePrefs, statsTracker)
    }

    /**
     * Scoped to this fragment and created on first access, which is the first observe call in
     * onCreateView; the access token is read from signInViewModel once, at that moment, and goes
     * into the SignInRequest.
     */
    internal val registerViewModel: SocialSignInRegisterViewModel by viewModels {
        val signInRequest = SignInRequest(
            signInViewModel.accessToken,
            AppConfig.getShopId(),
            // An unrecognized type argument falls back to Register
            LoginRegisterType.from(args.registerType).takeUnless { it == LoginRegisterType.Unknown }
                ?: LoginRegisterType.Register
        )
        SignInRequestViewModelFactory(signInRequest)
    }

    /**
     * Parsed from the fragment's arguments bundle on first use; requireArguments throws if the
     * fragment was created without one.
     */
    private val args: SocialSignInRegisterFragmentArgs by LazyArgs(SocialSignInRegisterFragmentArgs::class) {
        requireArguments()
    }

    /**
     * Assigned in onCreateView; onPause and onResume use the MVP view directly, so they rely on
     * the view having been created.
     */
    internal lateinit var phoneNumberInputMvpView: PhoneNumberInputMvpView
    internal lateinit var phoneNumberInputPresenter: PhoneNumberInputPresenter
    private lateinit var phoneNumberInput: View

    /**
     * hostActivity is set before super.onAttach; if the context is not a FragmentActivity it stays
     * uninitialized, so every later dialog or button-style call assumes a FragmentActivity host.
     */
    override fun onAttach(context: Context) {
        appId = LoginComponentProvider.get().shopId
        if (context is FragmentActivity) {
            hostActivity = context
        }
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // These observers are registered before phoneNumberInputPresenter is assigned further
        // down; LiveData delivers only once the view lifecycle is started, after onCreateView
        // returns, so the presenter is set by the time any callback runs. A null value is skipped;
        // true shows the progress and false hides it.
        registerViewModel.showLoading.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) {
                    getFacebookLoginTracker().showProgress()
                } else {
                    getFacebookLoginTracker().hideProgress()
                }
            }
        }

        registerViewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                // Errors go through the phone presenter's own error dialog rather than
                // DialogHelper.
                phoneNumberInputPresenter.showErrorDialog(it)
            }
        }

        registerViewModel.noticeMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                // Shows the notice in a confirm dialog with an empty title.
                DialogHelper
                    .showLoginConfirmDialog(hostActivity, "", it, DialogDismissListener(), null)
            }
        }

        // Idle opens the forget-password dialog titled with the next-step tip; Fail shows its
        // message, or the cellphone-format error text when the message is empty, so Fail("") still
        // shows that fallback text.
        registerViewModel.uiState.observe(viewLifecycleOwner) {
            when (it) {
                is SocialSignInRegisterViewModel.RegisterState.Idle -> {
                    val title = getString(LoginStringIds.login_fb_next_tip)
                    DialogHelper.showForgetPasswordDialog(
                            hostActivity,
                            title,
                            member.picker.ActionClickListener(this@SocialSignInRegisterFragment, 4),
                            ForgetPasswordListener(this@SocialSignInRegisterFragment)
                    )
                }
                is SocialSignInRegisterViewModel.RegisterState.Fail -> {
                    val message = it.message.ifEmpty {
                        getString(LoginStringIds.login_main_cellphone_format_error_tip)
                    }
                    DialogHelper.showLoginConfirmDialog(
                            hostActivity,
                            "",
                            message,
                            DialogDismissListener(),
                            null
                    )
                }
            }
        }

        // Only a non-null true routes to the login main screen; false and null are ignored.
        registerViewModel.navigateToLoginMain.observe(viewLifecycleOwner) { bToLoginMain ->
            if (bToLoginMain != null && bToLoginMain) {
                val instance = Router.build(LoginRouteIds.routingLoginMainFragment)
                prepareRoute(instance)
                instance.routeWithCallback(requireActivity(), null)
            }
        }

        registerViewModel.registerResult.observe(viewLifecycleOwner) {

            if (it != null) {
                // Repeats the factory's fallback, so a register type parsed as Unknown becomes
                // Register and its value goes into the route.
                var type = LoginRegisterType.from(args.registerType)
                if (type == LoginRegisterType.Unknown) {
                    type = LoginRegisterType.Register
                }
                // The phone number and country come from the presenter, with countryIso set to ""
                // when no country is selected; needVerifyOOTP and accessToken come from the
                // result, while the OTP request flag and token are fixed to false and "".
                val instance = IntentLauncher.signUpRoute(
                    phoneNumber = phoneNumberInputPresenter.getPhoneNumber(),
                    countryCode = phoneNumberInputPresenter.getCountryCode(),
                    countryIso = phoneNumberInputPresenter.getSelectedCountry()?.aliasCode ?: "",
                    registerType = type.value,
                    isVerifyOTPRequest = false,
                    needVerifyOOTP = it.needVerifyOOTP,
                    ootpToken = "",
                    accessToken = it.accessToken
                )
                prepareRoute(instance)
                instance.routeWithCallback(requireActivity(), null)
            }
        }

        registerViewModel.alreadyLinkedEvent.observe(viewLifecycleOwner) {
            // Comparing with true also skips null values.
            if (it == true) {
                DialogHelper.showLoginConfirmDialog(
                    hostActivity,
                    getString(StringRes2.line_login_already_link_dialog_title),
                    getString(StringRes2.line_login_already_link_dialog_message),
                    DialogDismissListener(),
                    null
                )
            }
        }

        // Inflated with attachToRoot false; the container only supplies layout params.
        val rootView = inflater.inflate(
            LoginLayoutIds.login_fb_phonecheck_fragment, container, false
        )
        phoneNumberInput = rootView.findViewById(LoginResourceIds.id_fb_login_phone_number_input)

        val config = PhoneNumberInputConfig(
            appId,
            rootView.context
        )
        // The presenter is built around the view model's busyTracker, the view is built around the
        // presenter and the input view, and then the presenter is attached to that view; the
        // country-change listener is added last.
        phoneNumberInputPresenter = PhoneNumberInputPresenter(registerViewModel.busyTracker, config)
        phoneNumberInputMvpView = PhoneNumberInputMvpView(phoneNumberInputPresenter, phoneNumberInput)
        phoneNumberInputPresenter.attachView(phoneNumberInputMvpView)
        phoneNumberInputPresenter.setOnCountryChangedListener(VerificationListener(this@SocialSignInRegisterFragment))

        val appButton: LoginAppButton = rootView.findViewById(LoginResourceIds.id_btn_next)
        // The button style follows the kind of sign-in held by the activity view model, with
        // Facebook styling or shop-account styling.
        if (signInViewModel.isFacebookLogin()) {
            appButton.setLoginAppMode(FacebookButtonStyle(hostActivity))
        } else {
            appButton.setLoginAppMode(ShopAccountLoginMode(hostActivity))
        }
        appButton.setOnClickListener(app.listeners.FragmentClickListener(this, 3))

        return rootView
    }

    override fun onPause() {
        super.onPause()
        // The shared tracker is cleared before the input view is stopped; onResume later refreshes
        // the same view.
        registerViewModel.busyTracker.clear()
        phoneNumberInputMvpView.stop()
    }

    override fun onResume() {
        super.onResume()
        phoneNumberInputMvpView.refresh()
    }

    /** The activity hosting this screen; set in onAttach. */
    lateinit var hostActivity: FragmentActivity

    companion object {
        @JvmField
        var registerState = 0
    }
}
