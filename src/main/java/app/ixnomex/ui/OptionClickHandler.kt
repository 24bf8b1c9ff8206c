/*
 * Uses one click listener for several controls by switching on an integer kind. Each kind casts
 * the untyped target to the type it expects, so the caller must pair each kind with a matching
 * target, or the cast throws ClassCastException on the first click.
 */
package app.ixnomex.ui

import android.os.Bundle
import android.view.View
import com.torlanix.product.sku.QtyLayout
import com.torlanix.shopinformation.ShopInformationTabFragment
import com.torlanix.views.OptionsCheckGroup
import shopinfo.ShopInfoHost
import contextaction.ActivityLauncher

/**
 * Shared click listener: [kind] 0 lowers the quantity of a [QtyLayout], 1 opens the
 * customer service tab of the shop information, anything else toggles an [OptionsCheckGroup].
 */
class OptionClickHandler(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val layout = target as QtyLayout
                // When no SKU is selected, the quantity is left alone and the layout is told
                // instead.
                if (layout.selectedSkuProperty.value == null) {
                    layout.onSkuNotSelected()
                } else if (layout.qty.value > 1) {
                    // The quantity stops at 1: a value of 2 becomes 1, and a value of 1 stays 1.
                    layout.qty.value = layout.qty.value - 1
                }
            }
            1 -> {
                val host = target as ShopInfoHost
                val bundle = Bundle()
                // The bundle tells the opened screen which tab to show first.
                bundle.putString(
                    "shop_information_default_tab",
                    "shop_information_type_customer_service"
                )
                val launcher = ActivityLauncher.create(ShopInformationTabFragment::class.java)
                launcher.bundle = bundle
                // The launch uses the host's activity as its context.
                launcher.start(host.activity)
            }
            else -> {
                val group = target as OptionsCheckGroup
                val state = group.state
                // Flips the checked flag in place and then asks the group to redraw its views from
                // that state.
                state.isChecked = !state.isChecked
                group.updateViews()
            }
        }
    }
}
