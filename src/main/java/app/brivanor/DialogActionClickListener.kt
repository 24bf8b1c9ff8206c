/*
 * Dialog button handler whose action is chosen by type. Type 0 opens this app's store details page
 * through a market URI, and any other type sends the coupon selector's activity home. The which
 * argument is ignored, so the handler acts the same on whichever button it is attached to.
 */
package app.brivanor

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import com.torlanix.module.shoppingcart.ui.checksalepage.couponselector.CouponSelectorFragment
import navigation.ActivityUtils

/**
 * type 0 requires a BrivaNorFragmentV3 and every other type a CouponSelectorFragment; a
 * mismatched fragment makes the casts below throw ClassCastException.
 */
class DialogActionClickListener(private val fragment: androidx.fragment.app.Fragment, private val type: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when(type) {
            0 -> {
                with((fragment as BrivaNorFragmentV3)) {
                    // The package name comes from the hosting activity, so the fragment must be
                    // attached when the button is clicked, because requireActivity throws
                    // otherwise.
                    val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${requireActivity().packageName}"))
                    try {
                        // If no installed app handles the market URI, the exception is swallowed
                        // and the click does nothing.
                        startActivity(goToMarket)
                    } catch (e: ActivityNotFoundException) {
                        // do nothing
                    }
                }
            }

            else -> {
                ActivityUtils.goHome((fragment as CouponSelectorFragment).activity)
            }
        }

    }
}
