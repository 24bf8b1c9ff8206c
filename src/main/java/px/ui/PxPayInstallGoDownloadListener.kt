/*
 * Click handler for the go-download button of the PXPay not-installed view: it first sends an
 * analytics event whose id, label and view type come from string resources, then calls
 * onGoDownload on the listener, if one was given.
 */
package px.ui

import android.content.Context
import android.view.View
import app.callbacks.StringRes2
import strings.StringResources
import analytics.AnalyticsTracker
import com.torlanix.px.PXPayNotInstallView

class PxPayInstallGoDownloadListener(val context: Context, private val listener: PXPayNotInstallView.NotInstallListener?) : View.OnClickListener {
    override fun onClick(v: View?) {
        AnalyticsTracker.getInstance().sendEvent(context.getString(StringResources.fa_pxpay_not_install_id), null, context.getString(StringRes2.custom_view_pxpay_not_install_go_download), context.getString(StringResources.fa_pxpay_check_install_view_type), null, null)
        listener?.onGoDownload()
    }
}
