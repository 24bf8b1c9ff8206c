package webview.urlhandler

import app.analytics.AnalyticsTracker
import app.util.AppLogger
import app.utm.UtmParams
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

/** Tracks the UTM parameters of the deep link that a dynamic link opened in the web view carries. */
class DynamicLinkSuccessListener : OnSuccessListener<PendingDynamicLinkData?> {
    override fun onSuccess(data: PendingDynamicLinkData?) {
        val link = data?.link ?: return
        if (UtmParams.hasUtmParam(link)) {
            AnalyticsTracker.getInstance().trackUtm(link)
        }
    }
}

/** Records a dynamic link that could not be read. */
class DynamicLinkFailureListener : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLogger.getInstance().recordException(e)
    }
}
