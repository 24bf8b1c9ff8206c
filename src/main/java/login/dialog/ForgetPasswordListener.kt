package login.dialog

import android.content.DialogInterface
import com.torlanix.module.login.socialsignin.SocialSignInRegisterFragment

/** "No" on the confirm-number dialog: the member stays on the phone entry. */
class ForgetPasswordListener(private val fragment: SocialSignInRegisterFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
