/*
 * Dispatches a shared click to one of five actions chosen by type. Each branch casts viewHolder to
 * the class it expects, so a mismatched or null holder fails the cast.
 */
package dratera

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.torlanix.brivanor.barcode.dratera.FinishedUpdateDrateRaDialog
import com.torlanix.brivanor.v3.dialog.BindForgottenMemberCardSuccessPopup
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment
import com.torlanix.postnotification.PostNotificationDialog
import com.garravio.sdk.wallet.PayOfflineFragment
import com.garravio.sdk.wallet.SettingsFragment
import app.coupon.detail2.CouponDetailView
import contextaction.ActivityLauncher
import app.wallet.ui.DialogHelper
import app.wallet.ui.NavigationMode

class ClickActionListener(
    val viewHolder: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Type 0 runs the dialog's cancel callback, if set, and then dismisses the dialog.
            0 -> {
                viewHolder as FinishedUpdateDrateRaDialog
                viewHolder.callback?.onCancel()
                viewHolder.dismiss()
            }
            // Only the secondary action runs here, and the popup is not dismissed by this
            // listener.
            1 -> {
                viewHolder as BindForgottenMemberCardSuccessPopup
                viewHolder.onSecondaryAction?.invoke()
            }
            // Opens O2OStoreDetailFragment through ActivityLauncher, passing the coupon detail's
            // store as the "o2oStore" parcelable extra.
            2 -> {
                viewHolder as CouponDetailView
                val context = viewHolder.context
                val store = viewHolder.detail.store
                val bundle = Bundle()
                bundle.putParcelable("o2oStore", store)
                val noNeedPhoneVerifyIntent = ActivityLauncher.of(O2OStoreDetailFragment::class.java)
                noNeedPhoneVerifyIntent.extras = bundle
                noNeedPhoneVerifyIntent.launch(context)
            }
            // The dismiss action runs before the dialog closes, so it still sees the dialog open.
            3 -> {
                viewHolder as PostNotificationDialog
                viewHolder.onDismissAction?.invoke()
                viewHolder.dismiss()
            }
            else -> {
                // Any type outside 0 to 3 expects a SettingsFragment. It pushes a
                // PayOfflineFragment onto the back stack with "passcode.destination" set to
                // "ModifyPasscode".
                viewHolder as SettingsFragment
                val passcodeFragment = PayOfflineFragment()
                val bundle = bundleOf("passcode.destination" to "ModifyPasscode")
                DialogHelper.navigate(viewHolder.requireActivity(), passcodeFragment, bundle, NavigationMode.AddStack)
            }
        }
    }
}
