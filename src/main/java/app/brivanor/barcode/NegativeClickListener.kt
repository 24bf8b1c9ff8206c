package app.brivanor.barcode

import android.view.View
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

// Dispatches the click to the handler selected by op for the given target.
class NegativeClickListener(private val target: Any, private val op: Int) : View.OnClickListener {
    /**
     * The op number picks both the branch and the type target is cast to. A target of the wrong
     * type throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (op) {
            0 -> (target as MemberBarCodeDialogFragment).apply {
                // Dismisses before notifying the listener. PositiveClickListener does the reverse.
                dismiss()
                buttonListener?.onNegativeClick()
            }
            1 -> (target as () -> Unit)()
            else -> throw IllegalArgumentException("op $op")
        }
    }
}
