/*
 * Routes a click by mode, casting the one target to the type that mode expects: a banner set to
 * list layout, a coupon transfer, a map search, or any other value dismisses a wallet dialog.
 */
package app.category.ui

import android.view.View
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import com.torlanix.px.selectstore.pickupmap.RetailStorePickupMap
import com.garravio.sdk.wallet.WalletDialogFragment
import viewmode.BannerModes

/**
 * Click listener shared by several screens; [mode] selects the target type and action.
 */
public class SearchClickListener public constructor(val target: Any, val mode: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when(this.mode) {
      0 -> (this.target as RadioBannerV2).setCheckedMode(BannerModes.LIST)
      1 -> {
        val fragment = this.target as CouponTransferFragment
        fragment.viewModel.transfer(fragment.inputView.currentInput)
      }
      2 -> {
        val pickupMap = this.target as RetailStorePickupMap
        // The search layout is hidden over 200 ms before searching around the map camera's current
        // target.
        RetailStorePickupMap.animateVisibility(pickupMap.searchLayout, View.GONE, 200L)
        val viewModel = pickupMap.viewModel
        val position = pickupMap.map.cameraPosition.target
        // The filter flag is sent as true or null, never false.
        val isFiltered: Boolean? = if (pickupMap.isFiltered) true else null
        viewModel.searchByPosition(position, isFiltered)
      }
      else -> (this.target as WalletDialogFragment).dismiss()
    }
  }
}
