/*
 * On click, invokes the dialog's onCancelClick callback if one is set, and otherwise does nothing.
 */
package app.clicklisteners

import android.view.View
import com.torlanix.brivanor.linebind.LineBindingPrivacyDialog

class LineBindingPrivacyClickListener(private val lineBindingPrivacyDialog: LineBindingPrivacyDialog)  :View.OnClickListener{
    override fun onClick(v: View?) {
        var instance = lineBindingPrivacyDialog


        instance.onCancelClick?.invoke()
    }
}
