/*
 * Routes clicks by kind: 0 closes a large picture screen, any other value opens a store's map.
 */
package app.coupon

import android.view.View
import utils.CollectionUtils
import app.utils.ActivityUtils
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.torlanix.module.coupon.ui.LargePictureActivity
import com.torlanix.o2oshop.dotNet.CustomMapFragment
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment

class ViewClickListener(private val target: Any, private val kind: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Target must match the kind; a mismatch throws ClassCastException at click time.
            0 -> (target as LargePictureActivity).onBackPressed()
            else -> (target as O2OStoreDetailFragment).also { fragment ->
                val location = fragment.location
                // Map opens only with a known location and available Play services; otherwise the
                // click does nothing.
                if (location != null && GoogleApiAvailability.getInstance()
                        .isGooglePlayServicesAvailable(fragment.requireContext()) == ConnectionResult.SUCCESS) {
                    // Opens the map with the single location as a one-item list.
                    ActivityUtils.openMap(
                        fragment.activity,
                        CollectionUtils.listOf(arrayOf(location)),
                        CustomMapFragment.ShopType.SHOP_TYPE_DETAIL.description)
                }
            }
        }
    }
}
