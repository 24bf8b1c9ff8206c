/*
 * Handles the confirming button of a dialog. It closes the dialog, shows the shared progress, then
 * calls the bind-phone API in the fragment's UI scope and hands the result to
 * ReturnCodeResultHandler. A thrown error hides the progress and goes to ErrorHandler.
 */
package app.dialogactions

import android.content.DialogInterface
import api.coroutines.CoroutineApiClient
import app.dialog2.ReturnCodeResultHandler
import app.rx.ErrorHandler
import com.torlanix.module.login.fragments.AbstractLoginFragment
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment
import kotlinx.coroutines.launch

/**
 * "Yes" on the shop-account phone page's next-step tip: the number is bound to the shop-account
 * login, and [ReturnCodeResultHandler] takes the answer.
 */
class NextTipPositiveListener(
    private val type: Int,
    private val fragment: LoginThirdPartyPhoneVerifyFragment,
    private val phoneNumber: String,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        // Only the catch branch below hides this progress; the success path does not hide it here.
        AbstractLoginFragment.getFacebookLoginTracker().showProgress()
        fragment.uiScope.launch {
            try {
                // A null token is sent as an empty string.
                val result = CoroutineApiClient.service().bindThirdpartyMemberCellPhone(
                    fragment.args.token ?: "",
                    app.shopconfig.AppConfig.getShopId(),
                    fragment.mPhoneNumberInputPresenter.getCountryCode(),
                    phoneNumber,
                )
                ReturnCodeResultHandler(fragment, phoneNumber).invoke(result)
            } catch (t: Throwable) {
                AbstractLoginFragment.getFacebookLoginTracker().hideProgress()
                ErrorHandler.handleError(t)
            }
        }
    }
}
