package app.utils

import android.app.Activity
import app.helper.ActivityStack

object ActivityUtils {
    /** Takes the finished [activity] off the app's activity stack at once. */
    @JvmStatic
    fun clearTask(activity: Activity) {
        ActivityStack.activities.remove(activity)
    }

    /**
     * Opens the map ([com.torlanix.o2oshop.dotNet.CustomMapFragment]) with a marker for
     * each of [locations]; [shopType] is a [com.torlanix.o2oshop.dotNet.CustomMapFragment.ShopType]'s
     * description.
     */
    @JvmStatic
    fun openMap(activity: Activity?, locations: List<com.torlanix.data.model.newo2o.LocationListDataList>, shopType: String) {
        val host = activity ?: return
        contextaction.ActivityLauncher.of(com.torlanix.o2oshop.dotNet.CustomMapFragment::class.java).apply {
            bundle.putString(com.torlanix.o2oshop.dotNet.CustomMapFragment.ARG_LOCATIONS, com.google.gson.Gson().toJson(locations))
            bundle.putString(com.torlanix.o2oshop.dotNet.CustomMapFragment.ARG_SHOP_TYPE, shopType)
        }.launch(host)
    }
}
