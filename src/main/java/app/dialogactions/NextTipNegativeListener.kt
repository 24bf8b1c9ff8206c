package app.dialogactions

import android.content.DialogInterface
import com.torlanix.module.login.fragments.LoginThirdPartyPhoneVerifyFragment

/** "No" on the shop-account phone page's next-step tip: the member stays on the phone entry. */
class NextTipNegativeListener(
    private val fragment: LoginThirdPartyPhoneVerifyFragment,
    private val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
