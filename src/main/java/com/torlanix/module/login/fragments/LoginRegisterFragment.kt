/*
 * Shows the password-setting step of registration and passes the entered password to a
 * LoginRegisterPresenter. The presenter calls back through the LoginRegisterMvpView methods to
 * show loading, dialogs and opt-in options. Password rules come from an activity-scoped
 * LoginPasswordViewModel whose LiveData is observed against the view lifecycle, so the rules
 * survive the fragment being recreated. onAttach must run before onCreate, which reads versionCode
 * and mVersionName to build the presenter. The views bound in onViewCreated must exist before the
 * presenter calls back into them.
 */
package com.torlanix.module.login.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.camera.camera2.internal.TrackingCurrency
import androidx.compose.ui.graphics.colorspace.PasswordCheck
import androidx.fragment.app.createViewModelLazy
import com.torlanix.R.id as BaseIds
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.nineyirouter.routeargs.argsgen.LoginRegisterFragmentArgs
import com.torlanix.views.OptionsCheckGroup
import app.dialog.DialogHelper
import dialoglisteners.FragmentDialogListener
import app.login.LoginComponent
import app.login.LoginComponentProvider
import login.afterlogin.RegistrationSettingHolder
import login.viewmodels.PasswordSettingViewModelFactory as LoginPasswordViewModelFactory
import loginlisteners.LoginDialogListener
import app.dialog2.LoginRegisterDialogListener
import app.dialog2.PasswordLengthRuleLambda
import app.dialog2.PasswordRulesLambda
import app.dialog2.PasswordTextWatcher
import app.dialog2.PasswordValidityLambda
import com.torlanix.R.id as LoginIds
import com.torlanix.R.layout as LoginLayouts
import login.bridge.LoginPasswordViewModel
import login.bridge.PhoneSharePrefsHolder as LoginRepository
import com.torlanix.R.string as LoginStrings
import loginpresenter.LoginRegisterPresenter
import prefs.LoginPhonePrefs as LoginService
import stats.LoginStatsTracker
import loginview.LoginRegisterMvpView
import navargs.RouteArgsLazy as LazyArgs
import registration.RegistrationSettingHelper
import styling.ButtonStyler

@Suppress("JOIN_DECLARATION_AND_ASSIGNMENT")
class LoginRegisterFragment : AbstractLoginFragment(), LoginRegisterMvpView {

  /**
   * Parsed from requireArguments on first access, so reading it before arguments are set throws.
   */
  val args: LoginRegisterFragmentArgs by LazyArgs(LoginRegisterFragmentArgs::class) { requireArguments() }
  lateinit var passwordLengthRule: TextView
  lateinit var passwordRulesDescription: TextView
  lateinit var mBtnFinishRegister: Button
  lateinit var mBtnDisable: Button
  lateinit var optionsCheckGroup: OptionsCheckGroup
  lateinit var mEtInputPassword: CustomInputTextLayout
  /**
   * Created in onCreate; the finish click and the opt-in setup use it, and onDestroy cancels its
   * job.
   */
  lateinit var mLoginRegisterPresenter: LoginRegisterPresenter

  /**
   * Filled from the LoginComponent in onAttach, before onCreate passes it to the presenter and to
   * validatePassword.
   */
  @JvmField
  var versionCode: Int = 0
  lateinit var mVersionName: String

  /**
   * Kept in the activity's ViewModelStore, so one instance outlives this fragment. The factory
   * runs only when that store has no instance yet.
   */
  val registerViewModel: LoginPasswordViewModel by createViewModelLazy(
    LoginPasswordViewModel::class,
    storeProducer = ActivityViewModelStoreGetter(this),
    factoryProducer = {
      val applicationContext = requireContext().applicationContext
      LoginPasswordViewModelFactory(LoginRepository(LoginService(applicationContext)), LoginStatsTracker())
    }
  )

  /**
   * Computed once, when the fragment object is constructed, and not again for each new view.
   */
  val sessionId: String = TrackingCurrency.code()

  override fun onAttach(context: Context) {
    // The cast throws if the provider returns another type. The values are copied before
    // super.onAttach so that they are ready when onCreate follows.
    val loginComponent = LoginComponentProvider.get() as LoginComponent
    versionCode = loginComponent.versionCode
    mVersionName = loginComponent.versionName

    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    return inflater.inflate(LoginLayouts.login_setting_password_fragment, container, false)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    this.mLoginRegisterPresenter = LoginRegisterPresenter(
      requireLoginActivity(),
      versionCode,
      mVersionName,
      this,
      mCompositeDisposableHelper
    )

    // Fetch validate password rules in viewmodel.
    if (registerViewModel.passwordLengthRule.value == null) {
      // Skipped when the activity-scoped view model already holds a length rule, for example after
      // a configuration change, so the rules are requested once.
      registerViewModel.validatePassword(versionCode)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // Cancels the presenter's coroutine job so its pending work stops along with the fragment.
    mLoginRegisterPresenter.job.cancel()
  }

  override fun onPause() {
    super.onPause()
    // The keyboard is hidden on pause and shown again on resume, so it follows the page being in
    // front.
    mEtInputPassword.hideKeyboard()
  }

  override fun onResume() {
    super.onResume()
    // Posted 100 ms later on the input's message queue rather than called directly, so it runs
    // after onResume has returned.
    mEtInputPassword.editText.postDelayed(mEtInputPassword.showKeyboardRunnable, 100L)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    passwordLengthRule = view.findViewById(BaseIds.passwd_length_rule)
    // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and added
    // again on the next onViewCreated. Observers do not pile up across view recreations.
    registerViewModel.passwordLengthRule.observe(
      viewLifecycleOwner,
      FunctionObserver(PasswordLengthRuleLambda(this))
    )

    passwordRulesDescription = view.findViewById(BaseIds.passwd_rules_description)
    registerViewModel.passwordRules.observe(
      viewLifecycleOwner,
      FunctionObserver(PasswordRulesLambda(this))
    )

    mBtnFinishRegister = view.findViewById(LoginIds.id_btn_finish)
    ButtonStyler.getInstance().styleButton(mBtnFinishRegister)

    // Makes the field a password input checked by PasswordCheck. The text watcher receives the
    // fragment so it can react to each edit.
    mEtInputPassword = view.findViewById<CustomInputTextLayout>(LoginIds.id_et_passwd).apply {
      setPasswordType()
      setupInputStyle()
      setInputVerifier(PasswordCheck())
      setTextChangedListener(PasswordTextWatcher(this@LoginRegisterFragment))
    }
    mBtnFinishRegister.setOnClickListener {
      // optionsCheckGroup is assigned only in willSplitOptInSMS, so null is passed when the split
      // opt-in was never shown; reading the lateinit directly would throw.
      mLoginRegisterPresenter.register(args, mEtInputPassword.text, if (this::optionsCheckGroup.isInitialized) optionsCheckGroup else null)
    }

    // Hide the finish button and show the disabled one in its place.
    mBtnFinishRegister.visibility = View.GONE
    mBtnDisable = view.findViewById<Button>(LoginIds.id_btn_disable).apply {
      visibility = View.VISIBLE
      setTextColor(Color.parseColor("#ffffff"))
    }

    // Only shown openFLow description when coming from the open flow.
    if (args.isFromOpenFlow) {
      view.findViewById<TextView>(LoginIds.open_flow_description).visibility = View.VISIBLE
    }

    // Bound to the view lifecycle like the rule observers above.
    registerViewModel.validatePasswordFailed.observe(
      viewLifecycleOwner,
      FunctionObserver(PasswordValidityLambda(this))
    )

    // Apply the registration opt-in settings unless coming from reset password or the open flow.
    val presenter = mLoginRegisterPresenter
    val isFromResetPassword = args.isFromResetPassword
    val isFromOpenFlow = args.isFromOpenFlow
    // A new registration has both flags false and gets the opt-in checks. If either flag is true,
    // the buttons keep their layout text and no options group appears.
    if (!isFromResetPassword && !isFromOpenFlow) {
      val member = RegistrationSettingHolder.registrationSetting
      val needsOptIn = RegistrationSettingHelper.needsOptIn(member)
      val mvpView = presenter.view
      // willOptInSMS runs when either helper check is true. The split check is independent, so
      // both callbacks can fire for one setting.
      if (needsOptIn || RegistrationSettingHelper.needsOptInAgreement(member)) {
        mvpView.willOptInSMS()
      }
      if (RegistrationSettingHelper.isOptInSplit(member)) {
        mvpView.willSplitOptInSMS(RegistrationSettingHelper.needsInterested(member))
      }
    }
  }

  override fun willOptInSMS() {
    // Both buttons get the label, so whichever one is showing reads the same.
    mBtnDisable.setText(LoginStrings.login_checksum_nextstep)
    mBtnFinishRegister.setText(LoginStrings.login_checksum_nextstep)
  }

  override fun willSplitOptInSMS(_isNeedInterested: Boolean) {

    val view = requireView()
    // This assignment initialises the lateinit that the finish click tests with isInitialized.
    optionsCheckGroup = view.findViewById<OptionsCheckGroup>(LoginIds.options_check_group).apply {
      visibility = View.VISIBLE
      // Notify starts checked only when the setting, its entity and the flag are all present and
      // true; any null in the chain gives false.
      setOptionStatus(
        OptionsCheckGroup.OptionType.Notify,
        RegistrationSettingHolder.registrationSetting?.registrationSettingEntity?.isEnableOptInSplit ?: false
      )
      setInterestedItemVisibility(_isNeedInterested)
    }
  }

  override fun showResultDialog(message: String) {
    // Each dialog method first dismisses the loading dialog so it does not stay on top of the
    // message.
    hideLoading()
    // The listener gets this fragment and code 0; showFinishDialog uses a FragmentDialogListener
    // with code 1 instead.
    DialogHelper.showDialog(
      requireLoginActivity(),
      "",
      message,
      LoginDialogListener(this, 0),
      null
    )
  }

  override fun showMessageDialog(message: String) {
    hideLoading()
    DialogHelper.showDialog(
      requireLoginActivity(),
      "",
      message,
      LoginRegisterDialogListener(0),
      null
    )
  }

  override fun showFinishDialog(message: String) {
    hideLoading()
    DialogHelper.showDialog(
      requireLoginActivity(),
      "",
      message,
      FragmentDialogListener(this, 1),
      null
    )
  }

  override fun hideLoading() {
    AbstractLoginFragment.loadingDialog().dismiss()
  }

  override fun showLoading() {
    AbstractLoginFragment.loadingDialog().show()
  }

  override fun showPasswordErrorDialog(message: String) {
    hideLoading()
    // The error dialog opens only in onAnimationEnd, after the shake has finished, and its button
    // just dismisses it.
    mEtInputPassword.shake(object : AnimatorListenerAdapter() {
      override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        DialogHelper.showDialog(
          requireLoginActivity(),
          "",
          message,
          { dialog, _ -> dialog.dismiss() },
          null
        )
      }
    })
  }

  /** The activity, as LoginClickListener's register branch names it. */
  fun requireFragmentActivity(): androidx.fragment.app.FragmentActivity = requireActivity()

  /** The phone and flags this registration is for, from the route args (LoginClickListener). */
  fun registerInfo(): app.register.RegisterInfo =
    app.register.RegisterInfo(args.countryCode.orEmpty(), args.countryProfileId, args.phoneNumber.orEmpty(), args.isRebinding, !args.isRebinding)

  /** The page's view model under LoginClickListener's name. */
  fun loginViewModel(): LoginPasswordViewModel = registerViewModel

  /** The phone entered (LoginSuccessCallback). */
  fun inputViewModel(): app.register.RegisterInfo = registerInfo()

  /** The login's end (LoginSuccessCallback). */
  fun navigationViewModel(): LoginPasswordViewModel = registerViewModel

  /** Where the login was opened from (LoginSuccessCallback). */
  val loginSource: Int get() = app.login.LoginComponentProvider.get().loginSource

  companion object {
    /** Read by LoginRegisterDialogListener to load this class. */
    @JvmField
    val clinitTrigger = 0
  }
}
