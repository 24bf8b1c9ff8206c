/*
 * Runs the phone verification-code step of login. It shows the number the code was sent to, takes
 * the code either typed in or read from a consented SMS, and passes it to LoginChecksumPresenter.
 * The presenter calls back through the LoginChecksumView overrides here to show dialogs, navigate
 * or finish the activity. onAttach must run first, because onCreate uses the appId, mVersionName
 * and loginActivity it fills to build the repository, AfterLoginHelper and presenter;
 * onActivityCreated then binds the views that the callbacks and countdowns touch. Two countdowns
 * posted on ElapsedTimeTracker lock and unlock the tip and buttons, and the isDialOvertime and
 * isSmsOvertime flags stop a button from being re-enabled once its limit is reached.
 */
package com.torlanix.module.login.checksum

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.camera.camera2.internal.TrackingCurrency
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import analytics.AnalyticsLogger
import app.login.LoginComponent as AppInfo
import app.login.LoginComponentProvider as AppInfoHolder
import appsettings.AppSettings
import appsettings.CountryType
import core.LoginType as LoginAccountType
import button.style.DefaultLoginButton as DefaultChecksumMode
import button.style.ChecksumFacebookButton as FacebookChecksumMode
import button.style.ChecksumCompletedButton as ThirdPartyChecksumMode
import checksumstate.ButtonState
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.ui.LoginChecksumButton
import com.torlanix.nineyirouter.Router
import com.torlanix.nineyirouter.routeargs.argsgen.LoginChecksumFragmentArgs
import com.torlanix.views.OptionsCheckGroup
import app.dialog.DialogHelper
import app.dialog.hideKeyboard
import app.dialog.DialogHelper as DialogUtils
import drawable.DrawableTint
import legacypreferences.LegacyPreferences
import prefs.LoginPhonePrefs as AuthRequestBuilderHolder
import loginchecksum.LoginChecksumPresenter
import loginchecksum.LoginChecksumRepository
import loginchecksum.LoginChecksumView
import login.afterlogin.AfterLoginHelper
import login.afterlogin.RegistrationSettingHolder as MemberZoneSettings
import login.bridge.LoginPasswordViewModel
import login.bridge.PhoneSharePrefsHolder
import com.torlanix.R
import loginrecord.LoginStatsRecorder
import loginrecord.RegisterTimeRecord
import stats.LoginStatsTracker
import login.model.LoginType
import login.afterlogin.ElapsedTimeTracker
import login.viewmodels.PasswordSettingViewModelFactory
import onboard.OnBoardType
import preferencekeys.PreferenceKeyListHelper
import preferencemigration.PreferenceKey
import preferencemigration.PreferenceMigrator
import preferencemigration.PreferenceValueType
import preferences.PreferenceFile
import preferences.SharedPreferencesFactory
import com.torlanix.nineyirouter.routeargs.argsgen.LoginRegisterFragmentArgs
import registration.RegistrationSettingHelper
import navargs.RouteArgsLazy as LazyArgs
import recaptcha.TokenRepository
import util.DimensionUtils
import themecolor.ThemeColorHelper
import java.util.regex.Pattern
import com.torlanix.R as BaseR
import com.torlanix.R as CommonR
import com.torlanix.R as RouteR

/**
 * Serves as the presenter's view, so every override below depends on views that are lateinit; any
 * of them that touches a view throws if it is called before onActivityCreated has bound it.
 */
class LoginChecksumFragment : AbstractLoginFragment(), LoginChecksumView {

    /**
     * Created in onCreate and read by the view callbacks; reading it before onCreate throws
     * because it is lateinit.
     */
    lateinit var presenter: LoginChecksumPresenter
    /**
     * Scoped to the hosting activity, so other login fragments in that activity share this
     * instance; the factory block only runs when the activity has no such ViewModel yet, wrapping
     * the phone prefs for the login repository that supplies account type and Facebook or Line
     * state.
     */
    private val viewModel: LoginPasswordViewModel by activityViewModels {
        val prefsHolder = PhoneSharePrefsHolder(AuthRequestBuilderHolder(requireContext().applicationContext))
        PasswordSettingViewModelFactory(prefsHolder, LoginStatsTracker())
    }
    /**
     * Loaded from stored settings in onCreate.
     */
    private lateinit var checksumConfig: ButtonState
    /**
     * Built in onCreate from loginActivity; the coupon and message dialogs use it to finish the
     * activity with a login status and coupon.
     */
    private lateinit var verifyManager: AfterLoginHelper
    /**
     * Initialised with the activity in onCreate, handed to the repository, and closed in
     * onDestroy.
     */
    private val sessionHolder = TokenRepository()

    /**
     * Parsed lazily from requireArguments(), so it can only be read once arguments are attached;
     * onCreate replaces its null phone fields with empty strings.
     */
    private val navArgs by LazyArgs(LoginChecksumFragmentArgs::class) { requireArguments() }
    /**
     * Fixed per fragment instance and passed both to the presenter and to every trackLoginFinished
     * call, so these events share one id.
     */
    private val traceId = TrackingCurrency.code()

    private lateinit var rootView: View
    /**
     * Disabled in onActivityCreated; only smsCountdownTask enables it, when its countdown runs
     * out.
     */
    lateinit var mTvNoReceiveSMS: TextView
    private lateinit var mBtnNext: LoginChecksumButton
    lateinit var mEtChecksum: CustomInputTextLayout
    /**
     * Placeholder shown while the code field is empty; the text watcher swaps it with mBtnNext.
     */
    private lateinit var mBtnDisable: Button
    /**
     * Set only when the notify-option group is shown in onActivityCreated; otherwise it stays
     * null.
     */
    private var optionsCheckGroup: OptionsCheckGroup? = null

    lateinit var mVerifyBoard: View
    private lateinit var verifyBoardTip: TextView
    private lateinit var mBtnResendVerifyCode: LoginChecksumButton
    private lateinit var mBtnDialVerify: LoginChecksumButton

    /**
     * Set to true only by showDialOvertimeDialog and never cleared here; while it is true, neither
     * the dial countdown nor updateVerifyState re-enables the dial button.
     */
    private var isDialOvertime = false
    /**
     * Set to true only by showSmsOvertimeDialog; while it is true, the countdown leaves the resend
     * button locked and clicking resend no longer disables the dial button.
     */
    private var isSmsOvertime = false

    /**
     * Filled from the app component in onAttach and passed to the repository in onCreate.
     */
    private lateinit var mVersionName: String

    /**
     * Exposed as a plain field to Java callers; onAttach overwrites it with the shop id.
     */
    @JvmField
    var appId = 0

    //收不到簡訊提示的倒數計時器，十五秒
    private val smsCountdown = ElapsedTimeTracker(15000)

    //收不到簡訊提示的倒數任務
    private val smsCountdownTask: Runnable = object : Runnable {
        // Each run shows the current count, posts itself again one second later and then
        // decrements, so with counter at 15 the tip reads 15, 14 … 0. The run that finds -1
        // briefly writes -1, replaces it with the plain tip, enables the tip, resets counter to
        // 15000 / 1000 = 15 and stops.
        override fun run() {
            mTvNoReceiveSMS.text = String.format(
                getString(R.string.login_checksum_no_receive_tip_please_be_patient),
                smsCountdown.counter.toString()
            )
            if (smsCountdown.counter < 0) {
                mTvNoReceiveSMS.text = getString(R.string.login_checksum_no_receive_tip)
                mTvNoReceiveSMS.isEnabled = true
                // Resetting before stopping means a later post starts a full 15-count cycle again.
                smsCountdown.counter = smsCountdown.countdownTime / 1000
                smsCountdown.removeCallbacks(this)
                return
            }
            smsCountdown.postDelayed(this, 1000)
            smsCountdown.counter--
        }
    }
    //海外驗證重送的倒數計時器，三十秒
    private val dialCountdown = ElapsedTimeTracker(30000)

    //海外驗證重送的倒數任務
    private val dialCountdownTask: Runnable = object : Runnable {
        // Uses the same one-second loop as the SMS task, over 30000 / 1000 = 30 counts. Below zero
        // it re-enables only the buttons whose overtime flag is still false, resets to 30, stops
        // and clears the tip. startDialCountdown starts it and resetDialCountdown stops it early.
        override fun run() {
            verifyBoardTip.text = String.format(
                getString(R.string.login_checksum_oversea_resent_checksum_wait),
                dialCountdown.counter.toString()
            )
            if (dialCountdown.counter < 0) {
                if (!isDialOvertime) {
                    updateDialButton()
                }
                if (!isSmsOvertime) {
                    enableResendButtonDefault()
                }
                dialCountdown.counter = dialCountdown.countdownTime / 1000
                dialCountdown.removeCallbacks(this)
                verifyBoardTip.text = ""
                return
            }
            dialCountdown.postDelayed(this, 1000)
            dialCountdown.counter--
        }
    }

    override fun showCouponBindingSuccess(loginStatus: LoginType, couponId: ButtonState?) {
        // Converts 280 dp to pixels for the screen density; for example, density 3.0 gives 840 px.
        val width = DimensionUtils.dpToPx(280f, resources.displayMetrics)
        // Inflated without a parent, so the forced width set after show() decides the dialog's
        // size.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.login_coupon_binding_success_dialog, null)
        val dialog = AlertDialog.Builder(requireContext())
            .setView(dialogView)
            .create()
        dialogView.findViewById<TextView>(R.id.login_coupon_binding_dialog_positive_btn)?.run {
            ThemeColorHelper.getInstance().applyButtonColor(this)
            setOnClickListener {
                dialog.dismiss()
            }
        }

        // Finishing is tied to dismissal rather than to the button, so closing the dialog in any
        // other way also finishes the activity with the result.
        dialog.setOnDismissListener {
            verifyManager.finishActivityWithResult(loginStatus, couponId)
        }
        // The window background and size are applied after show(), because values set before it
        // can be overridden by the dialog's own layout.
        dialog.show()
        dialog.window?.setBackgroundDrawableResource(BaseR.drawable.bg_round_dialog)
        dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun showToastMessage(msg: String) {
        // Uses an empty title and a button that only dismisses; nothing else follows the tap.
        DialogHelper.showMessageDialog(loginActivity, "", msg, { dialog, _ -> dialog.dismiss() }, null)
    }

    override fun showCyteroBindingEmpty(loginStatus: LoginType, couponId: ButtonState?) {
        // The dialog's button finishes the activity with the same status and coupon that the
        // success dialog passes.
        val errorMessage = requireContext().getString(R.string.login_checksum_cytero_binding_empty)
        DialogUtils.showMessageDialog(context, errorMessage) { _, _ ->
            verifyManager.finishActivityWithResult(loginStatus, couponId)
        }
    }

    override fun showChecksumError(msg: String) {
        // The message dialog waits for the input's error animation to end, so the field reacts
        // visibly before the message appears.
        mEtChecksum.startErrorAnimation(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                DialogHelper.showMessageDialog(
                    this@LoginChecksumFragment.loginActivity,
                    "",
                    msg,
                    { dialog, _ -> dialog.dismiss() },
                    null
                )
            }
        })
    }

    override fun showAlertMessage(msg: String) {
        // Unlike showToastMessage, confirming this dialog leaves the checksum step for the main
        // login route.
        DialogHelper.showMessageDialog(loginActivity, "", msg, { _, _ -> navigateToMain() }, null)
    }

    override fun showMessageWithCallback(couponId: ButtonState?, loginStatus: LoginType, message: String) {
        // Calls finishActivityProcess, whereas the coupon dialogs call finishActivityWithResult.
        DialogUtils.showMessageDialog(context, message) { _, _ ->
            verifyManager.finishActivityProcess(loginStatus, couponId)
        }
    }

    override fun startDialCountdown() {
        // Locks both buttons at once: enableResendButton disables the resend button and
        // disableDialVerify disables the dial button. dialCountdownTask re-enables them after 30
        // counts unless their overtime flag is set.
        dialCountdown.post(dialCountdownTask)
        enableResendButton()
        disableDialVerify()
    }

    override fun navigateToMain() {
        // applyRouteOptions adds the shared login route settings before navigating; the nullable
        // activity is passed as is, while navigateToRegister uses requireActivity().
        val routeMeta = Router.buildRoute(RouteR.id.routingLoginMainFragment)
        AbstractLoginFragment.applyRouteOptions(routeMeta)
        routeMeta.navigate(activity, null)
    }

    override fun notifyLoginSuccess() {
        AbstractLoginFragment.getNotifer().notifyLoginSuccess()
    }

    override fun navigateToRegister() {
        // Phone data comes from the presenter, while the rebinding and open-account flags are
        // forwarded from this step's own route arguments, so the register step continues the same
        // flow.
        val countryCode = presenter.countryCode
        val countryProfileId = presenter.countryProfileId
        val phoneNumber = presenter.phoneNumber
        val isRebinding = this.navArgs.isRebinding
        val isOpenAccount = this.navArgs.isOpenAccount
        val routeMeta = Router.buildRoute(RouteR.id.routingLoginRegisterFragment)
        routeMeta.configureArgs(
            LoginRegisterFragmentArgs(countryCode, phoneNumber, isRebinding, countryProfileId, isOpenAccount)
        )
        AbstractLoginFragment.applyRouteOptions(routeMeta)
        routeMeta.navigate(requireActivity(), null)
    }

    override fun notifyLoginFailed() {
        AbstractLoginFragment.getNotifer().notifyLoginFailed()
    }

    override fun showDialOvertimeDialog() {
        // The flag is set before the dialog appears, so a countdown ending in the meantime leaves
        // the dial button disabled; confirming stops the dial countdown and clears the tip.
        isDialOvertime = true
        DialogHelper.showConfirmDialog(
            this.loginActivity,
            { _, _ -> this.resetDialCountdown() },
            null,
            getString(R.string.login_checksum_oversea_dial_overtimes),
            getString(R.string.login_checksum_oversea_dial_overtimes_description),
            getString(R.string.login_checksum_oversea_overtimes_confirm),
            ""
        )
    }

    override fun showSmsOvertimeDialog() {
        // Confirming re-enables the resend button this one time, even though the flag now keeps
        // the countdown and updateVerifyState from doing so.
        isSmsOvertime = true
        DialogHelper.showConfirmDialog(
            this.loginActivity,
            { _, _ -> this.enableResendButtonDefault() },
            null,
            getString(R.string.login_checksum_oversea_sms_overtimes),
            getString(R.string.login_checksum_oversea_sms_overtimes_description),
            getString(R.string.login_checksum_oversea_overtimes_confirm),
            ""
        )
    }

    /**
     * Disable dial VerifyButton
     */
    fun disableDialVerify() {
        // A grey background, a white-tinted phone icon and white text mark the button as locked.
        mBtnDialVerify.isEnabled = false
        mBtnDialVerify.setBackgroundResource(R.color.login_btn_disable)
        val drawable = DrawableTint.tint(
            ContextCompat.getDrawable(this.loginActivity, R.drawable.icon_login_call),
            ContextCompat.getColor(this.loginActivity, BaseR.color.white),
            ContextCompat.getColor(this.loginActivity, BaseR.color.white)
        )
        mBtnDialVerify.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        mBtnDialVerify.setTextColor(ContextCompat.getColor(this.loginActivity, BaseR.color.white))
    }

    /**
     * Disable resend VerifyButton
     */
    fun enableResendButton() {
        // Locks the resend button with a grey background, a white-tinted resend icon and white
        // text; enableResendButtonDefault undoes this.
        val drawable = DrawableTint.tint(
            ContextCompat.getDrawable(this.loginActivity, R.drawable.icon_login_resend),
            ContextCompat.getColor(this.loginActivity, BaseR.color.white),
            ContextCompat.getColor(this.loginActivity, BaseR.color.white)
        )
        mBtnResendVerifyCode.isEnabled = false
        mBtnResendVerifyCode.setBackgroundResource(R.color.login_btn_disable)
        mBtnResendVerifyCode.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        mBtnResendVerifyCode.setTextColor(ContextCompat.getColor(this.loginActivity, BaseR.color.white))
    }

    override fun updateVerifyState() {
        // 同時超過次數
        if (isDialOvertime && isSmsOvertime) {
            // When both limits are reached, the tip switches to the all-overtimes message in the
            // overtime hint colour.
            verifyBoardTip.text = getString(R.string.login_checksum_oversea_all_overtimes)
            verifyBoardTip.setTextColor(
                ContextCompat.getColor(
                    this.loginActivity,
                    BaseR.color.oversea_overtimes_hint_text
                )
            )
        }

        // 單一超過次數
        if (!isDialOvertime) {
            // Each button whose limit is not reached is re-enabled; with only the SMS limit hit,
            // the dial button comes back but resend stays locked.
            updateDialButton()
        }
        if (!isSmsOvertime) {
            enableResendButtonDefault()
        }
    }

    /**
     * 設定語音驗證按鈕狀態
     */
    fun updateDialButton() {
        // When the app's country resolves to CountryType.My, the dial button is hidden and none of
        // the enabling below runs.
        val brandId = AppSettings.getCountryCode()
        if (CountryType.from(brandId) == CountryType.My) {
            this.mBtnDialVerify.visibility = View.GONE
            return
        }

        val drawable = DrawableTint.tint(
            ContextCompat.getDrawable(this.loginActivity, R.drawable.icon_login_call),
            ContextCompat.getColor(this.loginActivity, BaseR.color.btn_dial_phone_icon),
            ContextCompat.getColor(this.loginActivity, BaseR.color.btn_dial_phone_icon)
        )
        // The enabled state reuses the resend button's background, with the phone icon tinted in
        // the dial icon colour and dark text.
        mBtnDialVerify.isEnabled = true
        mBtnDialVerify.setBackgroundResource(R.drawable.bg_login_resend_checksum_btn)
        mBtnDialVerify.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        mBtnDialVerify.setTextColor(ContextCompat.getColor(this.loginActivity, CommonR.color.cms_color_black_20))
    }

    /**
     * Enable resend VerifyButton defaultly
     */
    fun enableResendButtonDefault() {
        // Restores the resend button after enableResendButton: enabled, resend background, icon
        // tinted in the SMS icon colour, and dark text.
        val drawable = DrawableTint.tint(
            ContextCompat.getDrawable(this.loginActivity, R.drawable.icon_login_resend),
            ContextCompat.getColor(this.loginActivity, BaseR.color.btn_sms_icon),
            ContextCompat.getColor(this.loginActivity, BaseR.color.btn_sms_icon)
        )
        mBtnResendVerifyCode.isEnabled = true
        mBtnResendVerifyCode.setBackgroundResource(R.drawable.bg_login_resend_checksum_btn)
        mBtnResendVerifyCode.setCompoundDrawablesWithIntrinsicBounds(
            drawable,
            null,
            null,
            null
        )
        mBtnResendVerifyCode.setTextColor(ContextCompat.getColor(this.loginActivity, CommonR.color.cms_color_black_20))
    }

    override fun showErrorDialog(msg: String) {
        // Confirming reports a failed login through the shared notifier instead of only closing.
        DialogHelper.showMessageDialog(loginActivity, "", msg, { _, _ -> notifyLoginFailed() }, null)
    }

    override fun onAttach(context: Context) {
        (AppInfoHolder.get() as AppInfo).let {
            this.appId = it.shopId
            this.mVersionName = it.versionName
        }
        // Only a FragmentActivity context is stored as loginActivity; adjust-resize shrinks the
        // window above the soft keyboard so the input and buttons stay visible.
        if (context is FragmentActivity) {
            loginActivity = context
            loginActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checksumConfig = ButtonState(requireContext()).load()

        // CellPhoneVerify is passed to the repository as Register for onBoardType, while the
        // original value still goes in as boardType; any other type is passed unchanged in both
        // places.
        val boardType = OnBoardType.from(navArgs.boardType)
        var onBoardType = boardType
        if (boardType == OnBoardType.CellPhoneVerify) {
            onBoardType = OnBoardType.Register
        }
        // A null country code, phone number or verify token becomes an empty string, so the
        // repository never receives null for them.
        val repository = LoginChecksumRepository(
            this.appId,
            this.mVersionName,
            navArgs.countryCode ?: "",
            navArgs.countryProfileId,
            navArgs.phoneNumber ?: "",
            this.navArgs.verifyToken ?: "",
            onBoardType,
            boardType,
            this.sessionHolder
        )
        this.verifyManager = AfterLoginHelper(
            this.loginActivity,
            this.appId,
            this.mCompositeDisposableHelper
        )
        // Receives this fragment as its view, so its results arrive through the overrides above;
        // it also gets the account type read now from the shared view model and the shared
        // traceId.
        presenter = LoginChecksumPresenter(
            this,
            repository,
            this.verifyManager,
            LoginStatsRecorder.getInstance(),
            this.viewModel.loginRepository.loginState.getAccountType(),
            this.traceId
        )
        // 開始倒數計數器
        this.smsCountdown.post(this.smsCountdownTask)
        // Starts the token session with the activity; onDestroy closes it.
        this.sessionHolder.provider.value.init(this.loginActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout; view lookups happen in onActivityCreated.
        rootView = inflater.inflate(R.layout.login_checksum_fragment, container, false)
        // Observed with the view lifecycle, so the observer goes away with the view; only a true
        // value gets past the first check.
        viewModel.isLoginSuccess.observe(
            viewLifecycleOwner,
            Observer { loginSuccess ->
                if (loginSuccess != true) {
                    return@Observer
                }

                // Elapsed registration time in whole seconds (for example, 95400 ms gives 95), or
                // 0 when there is no timer.
                val durationTimer = RegisterTimeRecord.getInstance().durationTimer
                val duration = if (durationTimer != null) durationTimer.getElapsedMillis() / 1000L else 0L
                // Checked in the order Facebook, Line, third-party shop account; the first match
                // logs the finish event, and any other account type logs nothing.
                when {
                    viewModel.isFacebookLogin() -> {
                        AnalyticsLogger.getInstance().trackLoginFinished(
                            getString(CommonR.string.fa_login_method_facebook),
                            getString(CommonR.string.fa_login_status_finish),
                            duration,
                            traceId
                        )
                    }

                    viewModel.loginRepository.loginState.isLineLogin() -> {
                        AnalyticsLogger.getInstance().trackLoginFinished(
                            getString(CommonR.string.fa_login_method_line),
                            getString(CommonR.string.fa_login_status_finish),
                            duration,
                            traceId
                        )
                    }

                    viewModel.loginRepository.loginState.getAccountType().value == LoginAccountType.ThirdParty.value -> {
                        AnalyticsLogger.getInstance().trackLoginFinished(
                            getString(CommonR.string.fa_login_method_shop_account),
                            getString(CommonR.string.fa_login_status_finish),
                            duration,
                            traceId
                        )
                    }
                }

                // The phone number is set for analytics on every path, unlike the finish event.
                AnalyticsLogger.getInstance().setUserPhoneNumber(
                    presenter.countryCode,
                    presenter.phoneNumber
                )
                context?.let { context ->
                    val logger = AnalyticsLogger.getInstance()
                    val preferences = SharedPreferencesFactory.get(context, PreferenceFile.BrivaNor)
                    // 尚未搬移時，先從舊的偏好設定搬移會員資料
                    if (!PreferenceMigrator.isMigrated(preferences)) {
                        // Copies the listed member keys once from the legacy store; gender is read
                        // as Long and all the others as String, and the country profile id is
                        // added through the helper.
                        val legacyPreferences = LegacyPreferences.get(context)
                        val keys = ArrayList<PreferenceKey>()
                        val stringType = PreferenceValueType.String
                        keys.add(PreferenceKey("com.login.member.typedef", stringType))
                        keys.add(PreferenceKey("com.login.member.fullname", stringType))
                        keys.add(PreferenceKey("com.login.member.gender", PreferenceValueType.Long))
                        keys.add(PreferenceKey("com.login.member.barcode", stringType))
                        keys.add(PreferenceKey("com.login.member.barcodetype", stringType))
                        keys.add(PreferenceKey("com.login.member.dratera", stringType))
                        keys.add(PreferenceKey("com.login.member.first.name", stringType))
                        keys.add(PreferenceKey("com.login.member.last.name", stringType))
                        keys.add(PreferenceKey("com.login.member.email", stringType))
                        keys.add(PreferenceKey("com.login.member.birthday", stringType))
                        keys.add(PreferenceKey("com.login.member.cellphone", stringType))
                        keys.add(PreferenceKey("com.login.member.country.code", stringType))
                        PreferenceKeyListHelper.addKey("com.login.member.country.profile.id", stringType, keys)
                        PreferenceMigrator.migrate(preferences, legacyPreferences, keys)
                    }
                    // An empty email, phone number or country code is sent as null rather than as
                    // an empty string.
                    logger.setUserProfile(
                        context,
                        preferences.getString("com.login.member.email", "")?.ifEmpty { null },
                        presenter.phoneNumber.ifEmpty { null },
                        presenter.countryCode.ifEmpty { null }
                    )
                }
                // The listener is optional; if none is set, these calls do nothing.
                AbstractLoginFragment.getLoginProcessStats().loginProcessListener?.setPhoneNumber(presenter.phoneNumber)
                AbstractLoginFragment.getLoginProcessStats().loginProcessListener?.setCountryCode(presenter.countryCode)
                // Clearing the flag keeps LiveData from delivering the same success again when a
                // new view re-observes it, which would log the finish event twice.
                viewModel.resetLoginSuccess()
            }
        )
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Shows the number the code was sent to, formatted with the presenter's country code.
        rootView.findViewById<View>(R.id.id_layout_phone).findViewById<TextView>(R.id.id_tv_phone_num).run {
            this.text = String.format(
                getString(R.string.login_phone_number_with_country_code_format),
                presenter.countryCode,
                presenter.phoneNumber
            )
        }
        rootView.findViewById<TextView>(R.id.tv_register_reminder_msg)
            .setOnClickListener {
                AbstractLoginFragment.getNotifer().onRegisterReminderClicked()
            }
        mTvNoReceiveSMS = rootView.findViewById(R.id.id_tv_no_receive_sms)
        mTvNoReceiveSMS.setOnClickListener {
            AbstractLoginFragment.getNotifer().onNoReceiveSmsClicked()
        }
        // Stays disabled until smsCountdownTask finishes its countdown.
        mTvNoReceiveSMS.isEnabled = false
        mEtChecksum = rootView.findViewById(R.id.id_et_checksum)
        mEtChecksum.initInput()
        // Swaps the real and placeholder buttons: any text shows mBtnNext, and an empty field
        // shows mBtnDisable.
        mEtChecksum.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val hasInput = !s.isNullOrEmpty()
                mBtnNext.visibility = if (hasInput) View.VISIBLE else View.GONE
                mBtnDisable.visibility = if (hasInput) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Oversea verify Button
        mVerifyBoard = rootView.findViewById(R.id.oversea_verify_board)
        mBtnResendVerifyCode =
            mVerifyBoard.findViewById(R.id.oversea_btn_resend_checksum)
        // Asks the presenter for a new code, then locks the dial button unless the SMS limit was
        // already reached.
        mBtnResendVerifyCode.setOnClickListener {
            presenter.onBtnResendChecksumClicked()
            if (!isSmsOvertime) {
                disableDialVerify()
            }
        }
        verifyBoardTip = mVerifyBoard.findViewById(R.id.oversea_verify_board_tip)
        mBtnDialVerify = mVerifyBoard.findViewById(R.id.oversea_btn_dial_verify)
        // The dial asks to confirm the number first (quanelor.DialogClickListener, type 1).
        mBtnDialVerify.setOnClickListener(quanelor.DialogClickListener(this, 1))
        // Both buttons start enabled, though updateDialButton may hide the dial button instead.
        this.enableResendButtonDefault()
        this.updateDialButton()

        mBtnDisable = rootView.findViewById(R.id.id_btn_disable)
        // At start the placeholder is visible and mBtnNext is hidden, matching the empty field.
        mBtnDisable.visibility = View.VISIBLE
        mBtnDisable.setTextColor(Color.parseColor("#ffffff"))
        mBtnNext = rootView.findViewById(R.id.id_btn_next)

        // Picks the next-button style by login path: Facebook first, then Line, then the Torlanix
        // or third-party account type. With options check enabled, the Facebook and Line paths use
        // the completed text instead of the next-step text.
        if (viewModel.isFacebookLogin()) {
            mBtnNext.setLoginChecksumMode(FacebookChecksumMode(this.loginActivity))
            if (RegistrationSettingHelper.isOptionsCheckEnabled(MemberZoneSettings.registrationSetting)) {
                mBtnNext.text = getString(R.string.login_checksum_completed)
                mBtnDisable.text = getString(R.string.login_checksum_completed)
            } else {
                mBtnNext.text = getString(R.string.login_checksum_nextstep)
                mBtnDisable.text = getString(R.string.login_checksum_nextstep)
            }
        } else if (viewModel.loginRepository.loginState.isLineLogin()) {
            mBtnNext.setLoginChecksumMode(DefaultChecksumMode(this.loginActivity))
            if (RegistrationSettingHelper.isOptionsCheckEnabled(MemberZoneSettings.registrationSetting)) {
                mBtnNext.text = getString(R.string.login_checksum_completed)
                mBtnDisable.text = getString(R.string.login_checksum_completed)
            } else {
                mBtnNext.text = getString(R.string.login_checksum_nextstep)
                mBtnDisable.text = getString(R.string.login_checksum_nextstep)
            }
        } else if (viewModel.loginRepository.loginState.getAccountType().value == LoginAccountType.Torlanix.value) {
            mBtnNext.setLoginChecksumMode(DefaultChecksumMode(this.loginActivity))
            // For the Torlanix account, only the placeholder's text is set here.
            mBtnDisable.text = getString(R.string.login_checksum_nextstep)
        } else if (viewModel.loginRepository.loginState.getAccountType().value == LoginAccountType.ThirdParty.value) {
            mBtnNext.setLoginChecksumMode(ThirdPartyChecksumMode(this.loginActivity))
            if (RegistrationSettingHelper.isOptionsCheckEnabled(MemberZoneSettings.registrationSetting)) {
                // With options check enabled, only the placeholder gets the completed text in this
                // branch.
                mBtnDisable.text = getString(R.string.login_checksum_completed)
            } else {
                mBtnNext.text = getString(R.string.login_checksum_nextstep)
                mBtnDisable.text = getString(R.string.login_checksum_nextstep)
            }
        }

        // Hidden again after the mode set-up, so an empty field always starts with the
        // placeholder.
        mBtnNext.visibility = View.GONE
        mBtnNext.setOnClickListener {
            presenter.onClickNext(mEtChecksum.text)
        }

        //新註冊或三方登入時出現多項註冊選項
        if (!navArgs.isOpenAccount && !navArgs.isRebinding &&
            RegistrationSettingHelper.isOptionsCheckEnabled(MemberZoneSettings.registrationSetting) &&
            (viewModel.isFacebookLogin() ||
                viewModel.loginRepository.loginState.getAccountType().value == LoginAccountType.ThirdParty.value)
        ) {
            // Shown only for a Facebook or third-party sign-up that is neither opening an account
            // nor rebinding, and only when the registration setting enables options. The notify
            // option is split only for Facebook with isEnableOptInSplit true, and its initial
            // check state comes from the same setting.
            val isNotifyChecked = RegistrationSettingHelper.isNotifyChecked(MemberZoneSettings.registrationSetting)
            optionsCheckGroup = rootView.findViewById<OptionsCheckGroup>(R.id.options_check_group).apply {
                this.visibility = View.VISIBLE
                this.setupOption(
                    OptionsCheckGroup.OptionType.Notify,
                    viewModel.isFacebookLogin() &&
                        MemberZoneSettings.registrationSetting?.registrationSettingEntity?.isEnableOptInSplit == true
                )
                this.setNotifyChecked(isNotifyChecked)
            }
        }
        //開戶流程時顯示開戶區塊
        if (navArgs.isOpenAccount) {
            // The open-account block appears only for Facebook, third-party or Line logins; other
            // paths in the open-account flow don't show it.
            if (viewModel.isFacebookLogin() ||
                viewModel.loginRepository.loginState.getAccountType().value == LoginAccountType.ThirdParty.value ||
                viewModel.loginRepository.loginState.isLineLogin()
            ) {
                val openFlowLayout: LinearLayout = rootView.findViewById(R.id.layout_open_flow)
                openFlowLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2 為簡訊同意畫面的 request code
        if (requestCode == 2 && data != null && resultCode == Activity.RESULT_OK) {
            // Reads the SMS text from the Play services phone API extra, and the first run of
            // digits becomes the code: "Code 482913, valid 5 min" fills 482913, while text with no
            // digits sets the field to null.
            val message = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE")
            if (message != null) {
                mEtChecksum.setText(
                    Pattern.compile("\\d+").matcher(message).run {
                        if (find()) group(0) else null
                    }
                )
            }
        }
        // super runs for every request code, so other results still reach the base fragment.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun showVerifyFailedDialog(message: String) {
        // Behaves like showErrorDialog: confirming reports a failed login.
        DialogHelper.showMessageDialog(loginActivity, "", message, { _, _ -> notifyLoginFailed() }, null)
    }

    override fun onResume() {
        super.onResume()
        // 延遲 100 毫秒後讓輸入框取得焦點
        mEtChecksum.focusHandler.postDelayed(mEtChecksum.focusRunnable, 100L)
    }

    override fun onPause() {
        super.onPause()
        // Dropping focus on pause pairs with the delayed focus request in onResume.
        mEtChecksum.clearInputFocus()
    }

    override fun onDestroy() {
        // Both countdowns are removed, so no pending run updates views after the fragment is
        // destroyed.
        super.onDestroy()
        // Stop sms countdown task
        this.smsCountdown.removeCallbacks(this.smsCountdownTask)

        // Stop dial countdown task
        this.dialCountdown.removeCallbacks(this.dialCountdownTask)

        // Hides any keyboard the focused code field may have opened.
        hideKeyboard(this.loginActivity, this.mEtChecksum)
        // Cancels the presenter's job, so work started through it stops along with this view.
        presenter.job.cancel()
        this.sessionHolder.provider.value.close()
    }

    override fun resetDialCountdown() {
        // Stops the dial countdown early, with the counter back at 30 and the tip cleared; unlike
        // the task's own ending, it re-enables no button.
        dialCountdown.counter = dialCountdown.countdownTime / 1000
        this.dialCountdown.removeCallbacks(this.dialCountdownTask)
        verifyBoardTip.text = ""
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }

    /** A confirmed alert (member.picker.ActionClickListener branch 3): back to the main login page, as showAlertMessage's OK. */
    fun onDialogConfirmed() = navigateToMain()
}
