package androidx.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import config.AppConfig
import member.PromptDialog

/**
 * Click actions selected by [action] on the target [target] (app helper placed in this package).
 * 1: the offline page's member barcode button; it opens the member barcode dialog, or the guest
 * dialog when no member is logged in, as the other member barcode entries do.
 */
class MemberBarcodeClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            1 -> {
                val activity = target as FragmentActivity
                val dialog = PromptDialog()
                if (AppConfig.isMemberEnabled() && AppConfig.isLoggedIn()) {
                    dialog.showForMember(activity)
                } else {
                    dialog.showForGuest(activity)
                }
            }
            else -> throw IllegalArgumentException("Unknown click action $action")
        }
    }
}
