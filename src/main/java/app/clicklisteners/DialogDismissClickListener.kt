/*
 * Closes a LineBindingResultPopup when type is 0; for any other type, runs the target as a
 * no-argument function.
 */
package app.clicklisteners

import android.view.View
import com.torlanix.brivanor.linebind.LineBindingResultPopup

class DialogDismissClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (type == 0) {
            (target as LineBindingResultPopup).dismiss()
        } else {
            (target as (() -> Unit)).invoke()
        }
    }
}
