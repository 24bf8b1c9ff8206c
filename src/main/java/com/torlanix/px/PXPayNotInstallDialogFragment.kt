/*
 * Dialog telling the user that PXPay is not installed, built on CustomViewDialogFragment, which
 * takes its body from getContentView. The body is created lazily with a listener holding this
 * fragment and its context, so its buttons can open a download link or dismiss the dialog. Every
 * call to onCreateView first sends an analytics event and then lets the base class build the view.
 */
package com.torlanix.px

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.callbacks.StringRes2
import com.torlanix.base.views.dialog.CustomViewDialogFragment
import strings.StringResources
import analytics.AnalyticsTracker

class PXPayNotInstallDialogFragment : CustomViewDialogFragment() {

    override fun isCancelable(): Boolean = true

    private val customView by lazy {
        // Context is null before attach and after detach, so customView must first be read while
        // the fragment is attached; after that the lazy value is reused.
        val context = this.context ?: throw NullPointerException("Context is null, you should not use customView before fragment can get context")
        PXPayNotInstallView(context, PXPayNotInstallListener(this, context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsTracker.getInstance().sendEvent(
            getString(StringResources.fa_pxpay_check_install_view_type),
            getString(StringRes2.custom_view_pxpay_not_install_title),
            getString(StringResources.fa_pxpay_not_install_id),
            null,
            true
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getContentView(): View {
        return customView
    }
}
