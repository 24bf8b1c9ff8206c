/*
 * Builds the password page in onCreateView. It reads the country code, country profile id and
 * phone from router arguments and creates a DetailViewModel as the repository. It also creates a
 * LoginPasswordPresenter, which shares one CompositeDisposableHelper with its AfterLoginHelper.
 * The repository's LiveData drives each outcome: the success code starts the after-login step, and
 * any other code marks the password invalid and shows the message. authFields opens the
 * multi-factor popup, and failure and loginFailure show error or retry dialogs. Loading goes
 * through the shared tracker, and the presenter's job and the disposables end in onDestroy.
 */
package com.torlanix.module.login.password

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.auth.request.AuthRequestBuilder
import app.dialog.DialogHelper
import app.rx.CompositeDisposableHelper
import com.torlanix.R
import com.torlanix.module.login.fragments.AbstractLoginFragment
import login.afterlogin.AfterLoginHelper
import login.model.LoginType
import com.torlanix.data.model.login.AuthFieldType
import com.torlanix.data.model.login.LoginByPwdReturnCode
import login.password.ui.AuthFieldDataCallback
import login.password.ui.AuthFieldItem
import login.password.ui.DetailViewModel
import login.password.ui.DispatchingClickListener
import login.password.ui.LoginPasswordClickListener
import login.password.ui.LoginPasswordPresenter
import login.password.ui.LoginPasswordView
import login.password.ui.PasswordTextWatcher
import loginevents.AuthTokenHolder
import register.LoginRegisterType
import routeargs.PhoneVerifyRoutes

/**
 * The password page of a member's phone number (route `routingLoginPasswordFragment`, opened by
 * the login main page for a registered number): the password logs in through
 * [LoginPasswordPresenter] and, once the server accepts it, the after-login step
 * ([AfterLoginHelper]); a refusal shows the server's message. "Forgot password?" runs the
 * reset-password check (with the multi-factor popup when the server asks for it) and opens the
 * reset-password verification.
 */
class LoginPasswordFragment : AbstractLoginFragment(), LoginPasswordView {

    lateinit var mLoginPasswordPresenter: LoginPasswordPresenter
    lateinit var passwordInputLayout: EditText
    var disableButton: View? = null
    var inputPasswordButton: View? = null
    /**
     * Shared by the presenter and its AfterLoginHelper, and cleared in onDestroy together with the
     * presenter's job.
     */
    private val disposables = CompositeDisposableHelper()

    fun getHostContext(): Context = requireContext()

    /**
     * A router argument key is this prefix plus the field name, so arg("phoneNumber") gives
     * "com.torlanix.nineyirouter.args.LoginPasswordFragment.phoneNumber".
     */
    private fun arg(name: String) = "com.torlanix.nineyirouter.args.LoginPasswordFragment." + name

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.login_password_fragment, container, false)
        val args = requireArguments()
        val countryCode = args.getString(arg("countryCode")) ?: ""
        val phone = args.getString(arg("phoneNumber")) ?: ""
        // Missing string arguments become empty strings, and a missing countryProfileId reads as
        // 0.
        val repo = DetailViewModel(app.shopconfig.AppConfig.getShopId(), countryCode, args.getInt(arg("countryProfileId")), phone)
        mLoginPasswordPresenter = LoginPasswordPresenter(
            AfterLoginHelper(requireActivity(), repo.shopId, disposables), this, repo, disposables,
            AuthTokenHolder.getInstance(),
        )
        // The header shows the number formatted from the country code, then the phone.
        view.findViewById<TextView>(R.id.login_password_phone).text = getString(R.string.login_password_phone, countryCode, phone)
        passwordInputLayout = view.findViewById<EditText>(R.id.login_password_input).also {
            it.addTextChangedListener(PasswordTextWatcher(this))
        }
        disableButton = view.findViewById(R.id.login_password_disabled_btn)
        inputPasswordButton = view.findViewById<View>(R.id.login_password_btn).also {
            it.setOnClickListener(DispatchingClickListener(this, 0))
        }
        view.findViewById<View>(R.id.login_password_forget).setOnClickListener(LoginPasswordClickListener(this))

        repo.loginResult.observe(viewLifecycleOwner) { result ->
            if (result.ReturnCode == "API3051") {
                mLoginPasswordPresenter.mAfterLoginHelper.onLoginSuccess(
                    AuthRequestBuilder(requireContext()).build(), LoginType.TorlaNixLogin, mLoginPasswordPresenter.sessionId,
                )
            } else {
                mLoginPasswordPresenter.isPasswordInvalid = true
                hideLoading()
                showErrorDialog(result.Message)
            }
        }
        repo.authFields.observe(viewLifecycleOwner) { fields ->
            // The account fields the server asks for, in the multi-factor popup; its answer goes
            // to the presenter (AuthFieldDataCallback).
            val items = fields.mapNotNull { f -> AuthFieldType.values().firstOrNull { it.name == f.FieldType }?.let { AuthFieldItem(it, true) } }
            ResetPasswordMultiFactorAuthPopup().apply {
                // The items go to the popup as JSON in its arguments, which the fragment framework
                // keeps when the popup is recreated.
                arguments = Bundle().apply { putString("arg_field_list", json.GsonProvider.gson.toJson(items)) }
                // The values the member enters are turned back into AccountField pairs and passed
                // to AuthFieldDataCallback for this fragment.
                onFieldsSelected = { entered ->
                    AuthFieldDataCallback(this@LoginPasswordFragment).invoke(
                        entered.map { LoginByPwdReturnCode.Data.AccountField(it.fieldType, it.value) },
                    )
                }
            }.show(childFragmentManager, "ResetPasswordMultiFactorAuthPopup")
        }
        repo.failure.observe(viewLifecycleOwner) { message ->
            hideLoading()
            showErrorDialog(message)
        }
        // A login start clears the last refusal, as the login button does.
        mLoginPasswordPresenter.loginHandler.listener = login.password.ui.LoginStartListener { mLoginPasswordPresenter.isPasswordInvalid = false }
        repo.loginFailure.observe(viewLifecycleOwner) {
            // The login got no answer: Retry sends it again (app.brivanor.DialogClickListener 1), Cancel closes.
            hideLoading()
            DialogHelper.showConfirmDialog(
                requireContext(), app.brivanor.DialogClickListener(this, 1), { dialog, _ -> dialog.dismiss() }, "",
                getString(R.string.login_password_retry_message), getString(R.string.login_password_retry), "",
            )
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled in onDestroy rather than onDestroyView, so a login still running while the
        // view is off screen goes on; the shared disposables are cleared right after.
        mLoginPasswordPresenter.job.cancel()
        disposables.disposables.clear()
    }

    override fun showLoading() {
        // Progress is shown through the process-wide tracker from getFacebookLoginTracker, not
        // through a view of this fragment, so hideLoading also works when the view is gone.
        getFacebookLoginTracker().showProgress()
    }

    override fun hideLoading() {
        getFacebookLoginTracker().hideProgress()
    }

    override fun showPasswordHintDialog() {
        // The format hint reuses the plain message dialog, which only closes on its button.
        showErrorDialog(getString(R.string.login_password_format_hint))
    }

    override fun showErrorDialog(message: String) {
        DialogHelper.showMessageDialog(requireContext(), message) { dialog, _ -> dialog.dismiss() }
    }

    /** The SMS verification of this phone number for a new password. */
    override fun navigateToResetPassword(data: Any?, isPasswordInvalid: Boolean, isResetFlagSet: Boolean) {
        val repo = mLoginPasswordPresenter.repo
        // The verify token is taken from data only when data is a Map holding a String under
        // "VerifyToken"; in every other case an empty string is passed. applyRouteOptions adds the
        // login screens' no-transition route options before the route is opened.
        PhoneVerifyRoutes.phoneVerificationCore(
            repo.countryCode, repo.countryProfileId, repo.cellPhone, LoginRegisterType.ResetPassword.value,
            false, true, (data as? Map<*, *>)?.get("VerifyToken") as? String ?: "", false,
        ).also { AbstractLoginFragment.applyRouteOptions(it) }.routeWithCallback(requireActivity(), null)
    }
}
