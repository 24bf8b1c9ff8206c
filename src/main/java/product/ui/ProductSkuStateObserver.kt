/*
 * Observes product SKU events and turns each one into a UI effect on the given context: toasts,
 * messages, a progress spinner, the SKU picker fragment, a retry callback, and restricted, login
 * or promotion dialogs. The progress dialog is built once at construction and reused, so show and
 * hide events always toggle the same instance. Checks on isShowing make repeated ShowProgress or
 * HideProgress events harmless. Retry events do nothing until retryCallback is assigned.
 */
package product.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import base.R as BaseR
import com.torlanix.product.RestrictedProductDialog
import com.torlanix.product.sku.ProductSKUDialogFragment
import message.MessageUtils
import progress.ProgressDialog
import addtocart.salepage.AddToCartPromotionDialogs
import res.R
import skuevent.ProductSkuEvent
import app.toast.ToastHelper

class ProductSkuStateObserver(
    val context: Context
) : Observer<ProductSkuEvent> {

    /**
     * Set by the owner and invoked on RetryRequest; while it is null, retry events are silently
     * ignored.
     */
    var retryCallback: (() -> Unit)? = null

    // Transparent, undimmed dialog that only shows a progress spinner
    val progressDialog = ProgressDialog(context).apply {
        addContentView(
            ProgressBar(context).apply {
                id = R.id.product_progress_bar
            },
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        )
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window's decor view gets a transparent background as well as the window drawable,
        // and with the dim amount at zero the screen behind stays unchanged.
        window?.decorView?.setBackgroundResource(BaseR.color.transparent)
        window?.setDimAmount(0f)
    }

    override fun onChanged(value: ProductSkuEvent) {
        when (value) {
            is ProductSkuEvent.ShowToast -> {
                ToastHelper.show(context, value.message)
            }

            is ProductSkuEvent.ShowMessage -> {
                MessageUtils.showMessage(context, value.message, null)
            }

            is ProductSkuEvent.ShowProgress -> {
                // Prevents a second show call when ShowProgress arrives twice in a row; a single
                // HideProgress then closes it.
                if (progressDialog.isShowing.not()) {
                    progressDialog.show()
                }
            }

            is ProductSkuEvent.HideProgress -> {
                // Dismisses only when visible, so a HideProgress without a preceding ShowProgress
                // does nothing.
                if (progressDialog.isShowing) {
                    progressDialog.dismiss()
                }
            }

            is ProductSkuEvent.ShowSkuDialog -> {
                (context as? AppCompatActivity)?.supportFragmentManager?.let {
                    // Reached only when the context is an AppCompatActivity, because a fragment
                    // manager is needed; otherwise the event is dropped without feedback. The tag
                    // SkuFragment names the fragment inside that manager.
                    ProductSKUDialogFragment.newInstance(
                        productId = value.productId,
                        skuId = value.skuCode,
                        shopId = value.shopId,
                        quantity = value.quantity
                    ).show(it, "SkuFragment")
                }
            }

            is ProductSkuEvent.RetryRequest -> {
                retryCallback?.invoke()
            }

            is ProductSkuEvent.ShowRestrictedDialog -> {
                // The event is wrapped in DialogClickListener so that its onConfirm callback runs
                // when the user presses a dialog button.
                RestrictedProductDialog.restrictedDialogShown(
                    context,
                    DialogClickListener(value)
                )
            }

            is ProductSkuEvent.ShowLoginDialog -> {
                // The name of the event's type is forwarded as the referContext string.
                AddToCartPromotionDialogs.showLoginDialog(
                    context = context,
                    titleRes = value.titleRes,
                    message = value.message,
                    referContext = value.type.name
                )
            }

            is ProductSkuEvent.ShowPromotionDialog -> {
                // The event's promotion list is shown as the member-restricted promotions.
                AddToCartPromotionDialogs.showRestrictedPromotionDialog(
                    context = context,
                    memberRestrictedPromotionList = value.promotions
                )
            }
        }
    }
}
