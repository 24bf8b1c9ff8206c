package com.torlanix.base.agatha

import android.content.Context
import android.util.Log

/** The app's error report of failed calls (written to the log here). */
class AgathaTracker private constructor() {
    fun sendError(statusCode: Int, requestUrl: String, requestMethod: String, responseBody: String, errorMessage: String) {
        Log.w("AgathaTracker", "$statusCode $requestMethod $requestUrl: $errorMessage $responseBody")
    }

    companion object {
        private val tracker = AgathaTracker()

        @JvmStatic
        fun getInstance(context: Context): AgathaTracker = tracker
    }

    /** A tracking event (the photo picker's AgathaLogLambda): written to the log here. */
    fun logEvent(category: String?, action: String?, label: String?, value: String?, extra: Map<String, String>?) {
        Log.i("AgathaTracker", "$category $action $label $value ${extra ?: ""}")
    }

    /** The tracker's holder. */
    object Provider {
        @JvmStatic
        fun getInstance(context: Context?): AgathaTracker = tracker
    }
}
