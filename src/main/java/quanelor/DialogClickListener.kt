/*
 * Click listener that picks its action by index. Index 0 dismisses a verify-code-expired popup.
 * Any other index treats the target as a login checksum fragment and opens a confirm dialog that
 * shows the user's country code and phone number. The target's type must match the index, or the
 * cast throws a ClassCastException.
 */
package quanelor

import android.view.View
import androidx.fragment.app.Fragment
import app.dialog.DialogHelper
import loginprocess.ConfirmCallback
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeExpiredPopup
import com.torlanix.module.login.checksum.LoginChecksumFragment
import listener.LoginChecksumDialogClickListener
import login.bridge.LoginStringIds

internal class DialogClickListener(
    val target: Fragment,
    val actionIndex: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> (target as VerifyCodeExpiredPopup).dismiss()
            else -> {
                val fragment = target as LoginChecksumFragment
                val activity = fragment.loginActivity
                // The title shows the phone number prefixed with its country code
                val title = fragment.getString(LoginStringIds.login_checksum_oversea_dial_dialog_title)
                // Country code and phone number fill the number format in that order, and the
                // result is then put into the title format.
                val phoneNumber = String.format(
                    fragment.getString(LoginStringIds.login_phone_number_with_country_code_format),
                    fragment.presenter.countryCode,
                    fragment.presenter.phoneNumber
                )
                // The dialog's button listener is built on the same fragment with action index 1.
                DialogHelper.showLoginConfirmDialog(
                    activity,
                    String.format(title, phoneNumber),
                    fragment.getString(LoginStringIds.login_checksum_oversea_dial_dialog_subtitle),
                    LoginChecksumDialogClickListener(fragment, 1),
                    ConfirmCallback()
                )
            }
        }
    }
}
