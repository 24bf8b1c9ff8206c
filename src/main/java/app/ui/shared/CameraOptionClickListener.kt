/*
 * Handles the camera choice in the member card option dialog: a click dismisses the dialog, then
 * reports MemberCardOption.Camera through the owner's onOptionSelected callback, if one is set.
 */
package app.ui.shared

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.brivanor.PhotoOption as MemberCardOption

typealias MemberCardOptionListener = (option: MemberCardOption) -> Unit

/**
 * 拍照
 * */
class CameraOptionClickListener(
        private val dialog: AlertDialog,
        private val owner: MemberController
) : View.OnClickListener{
    override fun onClick(view: View?) {
        dialog.dismiss()
        owner.onOptionSelected?.invoke(MemberCardOption.Camera)
    }
 }
