/*
 * Routes a click by type: 0 dismisses a LineBindingSuccessPopup, 1 invokes a no-argument function,
 * and any other value treats the target as a LoginRegisterFragment and starts registration.
 * Registration hides the keyboard and reads the password, phone details, binding state and option
 * flags from the fragment. It then checks the password length and either shows an error or shows
 * loading and launches loginTask in the presenter's scope.
 */
package app.clicklisteners

import android.view.View
import app.auth.request.AuthRequestBuilder
import app.dialog.PasswordValidator
import app.dialog.ViewUtils
import app.options.OptionType
import app.prefs.OptionDefaults
import app.register.loginTask
import login.bridge.LoginStringIds
import com.torlanix.data.model.login.RegexNumbers
import com.torlanix.brivanor.linebind.LineBindingSuccessPopup
import com.torlanix.module.login.fragments.LoginRegisterFragment
import kotlinx.coroutines.launch

class LoginClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as LineBindingSuccessPopup).dismiss()
            1 -> (target as (() -> Unit)).invoke()
            else -> clickRegisterButton(target as LoginRegisterFragment)
        }
    }

    private fun clickRegisterButton(view: LoginRegisterFragment) {
        val activity = view.requireFragmentActivity()
        ViewUtils.hideKeyboard(activity, view.mEtInputPassword)
        val passWord = view.mEtInputPassword.text
        val optionsStatus = view.optionsCheckGroup?.optionsStatus
        val presenter = view.mLoginRegisterPresenter
        val countryCode = view.registerInfo().countryCode
        val mobilePhoneNumberCountryId = view.registerInfo().countryId
        val mobilePhoneNumber = view.registerInfo().cellPhone
        val isUnBindThirdParty = view.registerInfo().isBound
        val isAutoMemberRegister = view.registerInfo().isNewUser
        // With no options group, this flag falls back to the DEFAULT option, while the other three
        // option flags stay null.
        val isRequiredNotShowAgain = optionsStatus?.isRequiredNotShowAgain ?: OptionDefaults.get(OptionType.DEFAULT)
        val isRequiredChecked = optionsStatus?.isRequiredChecked
        // Each flag reads its own status value.
        val isOptionalChecked = optionsStatus?.isOptionalChecked
        val isOptionalBlocked = optionsStatus?.isOptionalBlocked
        // Fallback password length range when none has been loaded
        val passwordLength = view.loginViewModel().passwordLengths.value ?: RegexNumbers(1, 128)

        // The !! throws if the field's text is null. A failed length check shows the error and
        // returns before loading is shown, so no request starts.
        if (!PasswordValidator.isPasswordValid(passWord!!, passwordLength)) {
            val errorMsg = presenter.context.resources.getString(LoginStringIds.passwd_length_error)
            presenter.view.showError(errorMsg)
            return
        }
        presenter.view.showLoading()
        // The auth request is built on the calling thread, before the coroutine starts.
        val authRequest = AuthRequestBuilder(presenter.context).build()
        // loginTask runs asynchronously, and this method returns right after launching it.
        presenter.scope.launch {
            loginTask(
                true, null, isUnBindThirdParty, countryCode,
                mobilePhoneNumberCountryId, mobilePhoneNumber, passWord,
                presenter, authRequest, isAutoMemberRegister, isRequiredNotShowAgain,
                isRequiredChecked, isOptionalChecked, isOptionalBlocked
            )
        }
    }
}
