/*
 * Routes a click by mode, casting the one target to the type that mode expects: 0 sets a banner to
 * its small layout, 1 hands the click to a controller, 2 saves the map's selected store, 3 starts
 * locating or asks to enable GPS, and any other value reloads a wallet view model.
 */
package app.category.ui

import android.app.AlertDialog
import android.view.View
import com.torlanix.category.newcategory.RadioBannerV2
import com.torlanix.px.selectstore.pickupmap.RetailStorePickupMap
import com.torlanix.settings.referee.LocationRefereeListFragment
import com.garravio.sdk.wallet.WalletDialogFragment
import common.CommonStrings
import app.category.CategoryController
import dialog.GpsSettingsListener
import location.LocationUtils
import resources.StringResources
import store.StoreSelectionPrefs
import viewmode.BannerModes

/**
 * Click listener shared by several screens; [mode] selects the target type and action.
 */
public class PickupMapClickListener public constructor(val target: Any, val mode: Int) : View.OnClickListener {
  override fun onClick(view: View) {
    when(this.mode) {
      0 -> (this.target as RadioBannerV2).setCheckedMode(BannerModes.SMALL)
      1 -> (this.target as CategoryController).handleClick(view)
      2 -> {
        val pickupMap = this.target as RetailStorePickupMap
        val viewModel = pickupMap.viewModel
        val context = pickupMap.context
        val wrapper = viewModel.selectedStore()
        // With no selected store the click does nothing.
        if (wrapper != null) {
          // Preferences are written only when a context exists, but the store is saved to the view
          // model either way.
          if (context != null) {
            val prefs = StoreSelectionPrefs.getInstance(context)
            prefs.setSource("RetailStorePickup")
            prefs.setStoreId(wrapper.storeId)
            prefs.setStoreName(wrapper.storeName)
            prefs.setStoreAddress(wrapper.storeAddress)
          }
          viewModel.saveStore(wrapper)
        }
      }
      3 -> {
        val fragment = this.target as LocationRefereeListFragment
        val context = fragment.context
        // A null context is handled like disabled GPS, so the alert is shown instead of locating.
        if (context != null && LocationUtils.isGpsEnabled(context)) {
          fragment.startLocating()
        } else {
          // The alert message template is filled with the app name.
          val message = String.format(
            fragment.getString(CommonStrings.gps_service_alert_message),
            fragment.getString(StringResources.app_name),
          )
          AlertDialog.Builder(fragment.context)
            .setTitle(CommonStrings.gps_service_alert_title)
            .setMessage(message)
            .setPositiveButton(fragment.getString(CommonStrings.enable_rightnow), GpsSettingsListener(fragment, 1))
            .setNegativeButton(fragment.getString(CommonStrings.cancel), null)
            .setCancelable(false)
            .show()
        }
      }
      else -> (this.target as WalletDialogFragment).viewModel.reload()
    }
  }
}
