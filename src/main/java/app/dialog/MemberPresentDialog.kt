/*
 * Builds and shows a non-cancelable member present dialog and maps a present type to its text.
 * showMemberPresentPopup derives a title from the shop name and a description from the present
 * type, then passes them to showMemberPresentDialog. That method inflates the view, hides empty
 * parts, wires the confirm button through DialogClickListener and sizes the window after showing.
 */
package app.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import login.R
import y3.LoginPresentType
import util.AnalyticsTracker
import util.DimensionUtils

object MemberPresentDialog {
    fun showMemberPresentDialog(
        context: Context,
        title: String?,
        message: String?,
        shouldShowLogo: Boolean,
        confirmClickListener: () -> Unit
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.login_member_present_dialog, null)
        // Because the dialog is not cancelable, back press and outside touches do not close it;
        // the confirm button, which dismisses it, is the way out wired here.
        val dialog = AlertDialog.Builder(context).setView(view).setCancelable(false).create()
        view.findViewById<ImageView>(R.id.icon).apply {
            visibility = if (shouldShowLogo) View.VISIBLE else View.GONE
        }
        view.findViewById<TextView>(R.id.present_title).apply {
            // Null or empty text hides the view instead of leaving a blank line; the message below
            // follows the same rule.
            if (!title.isNullOrEmpty()) {
                text = title
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        view.findViewById<TextView>(R.id.present_message).apply {
            if (!message.isNullOrEmpty()) {
                text = message
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        view.findViewById<TextView>(R.id.present_comfirm_btn).apply {
            AnalyticsTracker.getInstance().applyTo(this)
            // Click type 0 makes the listener dismiss this dialog before running
            // confirmClickListener.
            setOnClickListener(DialogClickListener(0, dialog, confirmClickListener))
        }
        dialog.show()
        // The background and size are applied to the shown window; the width is fixed at 280dp
        // converted to pixels, and the height wraps the content.
        dialog.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.setLayout(DimensionUtils.dpToPx(280f, context.resources.displayMetrics), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    fun showMemberPresentPopup(context: Context, shopName: String?, presentType: LoginPresentType, shouldShowLogo: Boolean, confirmClickListener: () -> Unit) {
        // Present types outside the four matched cases keep this empty description, which the
        // dialog then hides.
        var description = ""
        // A null shop name is formatted as an empty string.
        val title = context.getString(R.string.member_present_popup_title, shopName ?: "")
        when (presentType) {
            LoginPresentType.Coupon -> description = context.getString(R.string.member_present_popup_coupon_description)
            LoginPresentType.Point -> description = context.getString(R.string.member_present_popup_point_description)
            LoginPresentType.CouponPoint -> description = context.getString(R.string.member_present_popup_coupon_and_point_description)
            LoginPresentType.Outer -> description = context.getString(R.string.member_present_popup_outer_present_description)
            else -> {}
        }
        showMemberPresentDialog(context, title, description, shouldShowLogo, confirmClickListener)
    }
}
