package listener

import android.content.DialogInterface
import com.torlanix.module.login.checksum.LoginChecksumFragment

/**
 * The login checksum's voice-call confirm: OK (type 1, the only one a caller names) asks the
 * presenter to call the member with the code.
 */
class LoginChecksumDialogClickListener(
    private val fragment: LoginChecksumFragment,
    private val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (type == 1) fragment.presenter.onBtnDialChecksumClicked()
    }
}
