/*
 * Handles a click in one of two ways chosen by the integer type: type 0 requests
 * screenshot-detection permission through the dialog's holder and closes the dialog, and any other
 * type opens a sale page or the restricted-product dialog.
 */
package melrabex

import android.view.View
import app.callbacks.MainActivityHolder
import app.callbacks.MainPermissionCallback
import com.torlanix.base.melrabex.ScreenshotRequestDialog
import com.torlanix.product.RestrictedProductDialog
import permission.AppPermission
import salepage.SalePageListFragment
import salepage.SalePageRestrictedClickListener

/**
 * The target must match the type, because each branch casts it unchecked and a mismatch throws
 * ClassCastException.
 */
class ActionClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as ScreenshotRequestDialog
                (dialog.holder as MainActivityHolder?)?.let { holder ->
                    holder.activity.apply {
                        permissionHelper.requestPermission(this, MainPermissionCallback(holder), AppPermission.SCREENSHOT_DETECTION)
                    }
                }
                dialog.dismiss()
            }

            else -> {
                val fragment = target as SalePageListFragment
                val salePage = fragment.mData
                // The restricted dialog opens only for a restricted page whose dialog state is not
                // true, so a null state still opens it; otherwise the fragment's listener gets the
                // page.
                if (salePage.isRestricted && RestrictedProductDialog.restrictedDialogState.value != true) {
                    RestrictedProductDialog.showRestrictedProductDialog(
                        fragment.rootView.context,
                        SalePageRestrictedClickListener(fragment)
                    )
                } else {
                    fragment.listener?.onSalePageClick(salePage)
                }
            }
        }
    }
}
