/*
 * A single click listener whose integer mode picks the action taken on an untyped target. The
 * actions are: dismiss a cancelable dialog fragment, check and save a carrier code, run a popup
 * callback, open a coupon's web page, review an order, go back, or open the wallet. The target
 * must have the type that the chosen mode casts to, or the click throws ClassCastException.
 */
package app.ui.dialog2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.coupon.detail2.CouponDetailView
import app.shoppingcart.checkout.CheckoutRadioView
import app.util.StringUtils
import com.torlanix.base.views.dialog.CustomViewDialogFragment
import com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog
import com.torlanix.brivanor.v3.dialog.MemberCardOperationSuccessPopup
import com.torlanix.px.selectstore.SelectRetailStoreActivity
import com.garravio.sdk.wallet.ActivateSuccessFragment
import member.MemberStrings
import resources.ColorRes

/**
 * Click listener shared by several screens; [mode] selects which action runs on [target].
 */
class DismissClickListener(
    private val target: Any,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any mode other than 0 to 5 falls through to the last branch.
        when(mode) {
            0 -> {
                val fragment = target as CustomViewDialogFragment
                if (fragment.isCancelable) {
                    fragment.dismiss()
                }
            }
            1 -> {
                val dialog = target as UpdateDrateRaDialog
                dialog.carrierEditText.clearFocus()
                // The code is trimmed before it is checked, so a code of only spaces becomes empty
                // and is accepted.
                val code = dialog.carrierEditText.text.toString().trim()
                // An empty code is accepted, a non-empty one has to be valid
                if (!StringUtils.isDrateRaValid(code) && code.isNotEmpty()) {
                    dialog.context?.getString(MemberStrings.set_e_invoice_carrier_error)?.let {
                        dialog.showError(it)
                    }
                } else {
                    // A valid or empty code clears the error state, restores the black text
                    // colour, hides the error text and passes the code to the view model.
                    dialog.hasError = false
                    dialog.context?.let {
                        dialog.carrierEditText.setTextColor(it.getColor(ColorRes.cms_color_black))
                    }
                    dialog.errorTextView.visibility = View.INVISIBLE
                    dialog.viewModel.updateCarrierCode(code)
                }
            }
            // onButtonClick is optional; when it is null, the click does nothing.
            2 -> (target as MemberCardOperationSuccessPopup).onButtonClick?.invoke()
            3 -> {
                val view = target as CouponDetailView
                val url = view.detail.webUrl
                val intent = Intent(Intent.ACTION_VIEW)
                // Opens the URL in whichever app handles ACTION_VIEW for it.
                intent.data = Uri.parse(url)
                view.context.startActivity(intent)
            }
            4 -> (target as CheckoutRadioView).listener?.onReviewOrder()
            5 -> (target as SelectRetailStoreActivity).onBackPressed()
            else -> (target as ActivateSuccessFragment).navigateToWallet()
        }
    }
}
