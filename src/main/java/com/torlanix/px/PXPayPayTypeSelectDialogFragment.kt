/*
 * Dialog that lets the user pick a PXPay pay type, built on CustomViewDialogFragment, which takes
 * its body from getContentView. The body is created lazily with a PXPayPayTypeSelectListener tied
 * to this fragment. Every call to onCreateView sends an analytics event before the base class
 * builds the view.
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

class PXPayPayTypeSelectDialogFragment : CustomViewDialogFragment() {

    override fun isCancelable(): Boolean = true

    private val customView by lazy {
        // Context is null before attach and after detach, so customView must first be read while
        // the fragment is attached; later reads reuse the cached view.
        val context = this.context ?: throw NullPointerException("Context is null, you should not use customView before fragment can get context")
        PXPayPayTypeSelectView(context, PXPayPayTypeSelectListener(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AnalyticsTracker.getInstance().sendEvent(
            getString(StringResources.fa_pxpay_check_install_view_type),
            getString(StringRes2.costum_view_pxpay_pay_type_close_title),
            getString(StringResources.fa_pxpay_type_select_id),
            null,
            true
        )
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun getContentView(): View {
        return customView
    }
}
