package com.torlanix.notify

import android.content.Context
import android.content.SharedPreferences

/** The ad-tracking cookie's store (device info): "AdTrackingHelper.adtrackid" and its time. */
class AdTrackingHelper(context: Context) {
    @JvmField
    val preferences: SharedPreferences = context.applicationContext.getSharedPreferences("com.torlanix.adtracking", Context.MODE_PRIVATE)
}
