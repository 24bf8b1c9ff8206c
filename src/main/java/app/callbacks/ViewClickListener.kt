/*
 * One click listener class whose action code fixes both the target's expected type and the
 * reaction. 0 sends a back press, 1 runs an ActionPanel callback, 2 delivers an order choice and
 * dismisses the sheet, and any other code reports a staff-board item click.
 */
package app.callbacks

import android.view.View
import app.ui.ActionPanel
import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.search.result.orderv2.OrderBottomSheetDialogFragment
import com.torlanix.search.result.orderv2.OrderRadioButton
import com.torlanix.jalrirel.ui.StaffBoardSingleItemList
import com.torlanix.jalrirel.ui.SingleItemView

/**
 * target is cast unchecked to the type its action expects, so a mismatched pair throws
 * ClassCastException on click.
 */
class ViewClickListener(private val target: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                (target as ContentFragmentHolderActivity).run {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            1 -> {
                (target as ActionPanel).run {
                    callback?.invoke()
                }
            }
            2 -> {
                (target as OrderBottomSheetDialogFragment).run {
                    // The clicked view must be an OrderRadioButton. The sheet is dismissed even
                    // when no listener is set.
                    listener?.onSelected((view as OrderRadioButton).data)
                    dismiss()
                }
            }
            else -> {
                (target as StaffBoardSingleItemList).run {
                    listener?.onItemClick((view as SingleItemView).data)
                }
            }
        }
    }
}
