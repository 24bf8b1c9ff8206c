/*
 * Turns a close click into the right action for the given fragment. Type 0 dismisses a switch card
 * bottom sheet, and type 1 sends a back press to the navigation page's activity. Any other value
 * asks the brand filter sheet's controller to close. The fragment's class must match the type, or
 * the cast throws.
 */
package app.ui.cardlist

import android.view.View

import androidx.fragment.app.Fragment

import com.torlanix.brivanor.v2.loyaltypoint.switchcard.SwitchCardBottomSheet
import com.torlanix.navigationpage.NavigationPageFragment
import com.torlanix.productbrand.category.ProductBrandFilterBottomSheetDialogFragment

class FragmentClickListener(
     val fragment: Fragment,
     val clickType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (clickType) {
            CLICK_ON_SWITCH_CARD_FRAGMENT_CLOSE -> {
                val target = fragment as SwitchCardBottomSheet
                target.dismiss()
            }
            CLICK_ON_NAVIGATION_PAGE_FRAGMENT_CLOSE -> {
                val target = fragment as NavigationPageFragment
                // If the fragment is detached, activity is null and nothing happens.
                target.activity?.onBackPressed()
            }
            else -> {
                val target = fragment as ProductBrandFilterBottomSheetDialogFragment
                target.salePageFilterController?.onCloseClick()
            }
        }
    }

    companion object {
        const val CLICK_ON_SWITCH_CARD_FRAGMENT_CLOSE = 0
        const val CLICK_ON_NAVIGATION_PAGE_FRAGMENT_CLOSE = 1
    }
}
