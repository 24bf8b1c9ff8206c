/*
 * Dismisses the option dialog on click and then reports MemberCardOption.Delete to the owner's
 * onOptionSelected callback; nothing is reported when that callback is null.
 */
package app.ui.shared

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.brivanor.PhotoOption as MemberCardOption

/**
 * 刪除
 * */
class DeleteOptionClickListener(
        private val dialog: AlertDialog,
        private val owner: MemberController
) : View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.dismiss()
        owner.onOptionSelected?.invoke(MemberCardOption.Delete)
    }
}
