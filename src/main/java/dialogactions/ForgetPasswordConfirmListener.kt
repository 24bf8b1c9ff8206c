package dialogactions

import android.content.DialogInterface
import login.LoginViewImpl
import register.LoginRegisterType

/**
 * "Yes" on the forgotten-password question: closes it and sends the entered phone number to SMS
 * verification, so the member can get back in without the password. Without a selected country
 * only the dialog closes. [kind] is the caller's listener kind.
 */
class ForgetPasswordConfirmListener(private val view: LoginViewImpl, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        val phoneInput = view.loginPresenter.phoneInputPresenter
        val country = phoneInput.getSelectedCountry() ?: return
        view.navigateToPhoneLogin(
            country.countryCode, country.id, phoneInput.getPhoneNumber(),
            LoginRegisterType.CellPhoneVerify, false, true, false
        )
    }
}
