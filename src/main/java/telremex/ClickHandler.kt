/*
 * Turns a view click into one of several actions, chosen by an integer type. The actions are
 * showing the product filter bottom sheet on a TelreMexFragment, dismissing a
 * LineBindingSuccessPopup, running a callback, or routing a RetailStoreAddressSelectFragment's
 * activity to the address book web page. Each branch casts target to the one kind it expects.
 */
package telremex

import android.view.View
import com.torlanix.base.router.args.AddressBookWebFragmentArgs
import com.torlanix.category.TelreMexFragment
import com.torlanix.category.productfilter.SalePageBottomSheetDialogFragment
import com.torlanix.brivanor.linebind.LineBindingSuccessPopup
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment
import com.torlanix.web.AddressBooksWebViewFragment
import router.buildRoute

// [type] selects the action run for [target]; any type other than 0, 1 and 2 opens the address book.
class ClickHandler(
    private val target: Any?,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if target is anything else. The casts in
                // branches 1 and else behave the same way.
                val fragment = target as TelreMexFragment
                // The sheet goes on the fragment's child manager under the tag "ProductFilter".
                SalePageBottomSheetDialogFragment().show(fragment.childFragmentManager, "ProductFilter")
            }
            1 -> (target as LineBindingSuccessPopup).dismiss()
            // Only this branch accepts a null target, and the safe call then does nothing.
            2 -> (target as (() -> Unit)?)?.invoke()
            else -> {
                val fragment = target as RetailStoreAddressSelectFragment
                // Opens the address book web page for adding an address.
                buildRoute(
                    AddressBookWebFragmentArgs(AddressBooksWebViewFragment.Mode.Add.value, null).toBundle(),
                    "com.torlanix.base.router.args.AddressBookWebFragment"
                ).navigate(fragment.activity, null)
            }
        }
    }
}
