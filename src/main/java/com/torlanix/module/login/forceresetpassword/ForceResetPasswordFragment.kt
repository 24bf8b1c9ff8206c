/*
 * Hosts the forced password reset and wires it to a presenter and a fragment-scoped ViewModel.
 * onCreate builds the presenter from the country code, country id, phone and member type in the
 * arguments, and asks the ViewModel for the password rules if none are loaded yet. onViewCreated
 * binds the views, makes the field a password input and observes the rules, progress and
 * completion LiveData. Each of these goes through a FunctionObserver wrapper that calls back into
 * this fragment. finishLogin passes the stored authToken to AfterLoginHelper, and showError runs
 * the field's animation before the message.
 */
package com.torlanix.module.login.forceresetpassword

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.dialog.hideKeyboard
import app.forcereset.ForceResetPasswordPresenter
import app.forcereset.ForceResetPasswordRepository
import app.forcereset.ForceResetPasswordViewModel
import app.forcereset.MessageDialogOnAnimationEnd
import app.forcereset.PasswordLengthRuleUpdater
import app.forcereset.PasswordRulesUpdater
import app.forcereset.ProgressVisibilityHandler
import app.forcereset.ResetCompleteHandler
import app.forcereset.ResetLoginNavigator
import com.torlanix.R
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.FunctionObserver
import app.auth.request.AuthRequestBuilder
import login.afterlogin.AfterLoginHelper
import login.model.LoginType
import routeargs.ForceResetPasswordExtras

/**
 * The forced password reset of the login: the member sets a new password within the shop's rules
 * (shown under the field); the server's acceptance completes the login.
 */
class ForceResetPasswordFragment : AbstractLoginFragment() {

    /**
     * These lateinit views are assigned only in onViewCreated; reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var passwordLengthRule: TextView
    lateinit var passwordRulesDescription: TextView
    lateinit var passwordInputBox: CustomInputTextLayout
    lateinit var loginButton: Button
    lateinit var presenter: ForceResetPasswordPresenter

    /**
     * viewModels() scopes the ViewModel to this fragment, so its loaded rules and state survive
     * configuration changes.
     */
    val viewModel: ForceResetPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        // Missing string extras become empty strings, and a missing int extra reads as 0 from
        // Bundle.getInt.
        presenter = ForceResetPasswordPresenter(
            this,
            ForceResetPasswordRepository(
                args.getString(ForceResetPasswordExtras.KEY_COUNTRY_CODE) ?: "",
                args.getInt(ForceResetPasswordExtras.KEY_COUNTRY_ID),
                args.getString(ForceResetPasswordExtras.KEY_CELL_PHONE) ?: "",
                args.getInt(ForceResetPasswordExtras.KEY_MEMBER_TYPE)
            )
        )
        presenter.navigator = ResetLoginNavigator(this)
        // A null regexNumbers means no rules are held yet, so a fragment recreated while the
        // ViewModel survives does not fetch them again.
        if (viewModel.regexNumbers.value == null) viewModel.loadPasswordRules()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.force_reset_password_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        passwordLengthRule = view.findViewById(R.id.passwd_length_rule)
        passwordRulesDescription = view.findViewById(R.id.passwd_rules_description)
        passwordInputBox = view.findViewById(R.id.force_reset_password_input)
        // The text class combined with the password variation masks the typed characters.
        passwordInputBox.inputTextView.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        passwordInputBox.inputTextView.setHint(R.string.force_reset_password_hint)
        loginButton = view.findViewById(R.id.force_reset_password_button)
        loginButton.setOnClickListener(app.clicklisteners.ActionDispatchClickListener(this, 3))
        // Observing with viewLifecycleOwner detaches these observers with the view, and LiveData
        // redelivers each current value to the observers of a new view.
        viewModel.regexNumbers.observe(viewLifecycleOwner, FunctionObserver(PasswordLengthRuleUpdater(this)))
        viewModel.passwordRules.observe(viewLifecycleOwner, FunctionObserver(PasswordRulesUpdater(this)))
        viewModel.progress.observe(viewLifecycleOwner, FunctionObserver(ProgressVisibilityHandler(this)))
        viewModel.resetComplete.observe(viewLifecycleOwner, FunctionObserver(ResetCompleteHandler(this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter's job is cancelled when the fragment is destroyed, not its view, so a
        // request keeps running while the view is gone on the back stack.
        presenter.job.cancel()
    }

    /** The accepted reset's request, for the after-login step. */
    var authToken: AuthRequestBuilder? = null

    /** The after-login step of a completed reset: reads the member, marks them logged in and ends the login. */
    fun finishLogin() {
        // authToken is passed as it stands, which is null if nothing set it before this call.
        AfterLoginHelper(requireActivity()).onLoginSuccess(authToken, LoginType.TorlaNixReset, "")
    }

    /** Shakes the field, then shows [message]. */
    fun showError(message: String) {
        passwordInputBox.startAnimation(MessageDialogOnAnimationEnd(this, message))
    }
}
