/*
 * Custom view for the not-installed dialog. It inflates its layout into itself and attaches click
 * listeners to the download, next-time and close child views. Each listener is built with the
 * PXPayNotInstallListener passed in. The three child views are kept in fields and returned by the
 * getters.
 */
package com.torlanix.px

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import listeners.ViewCloseClickListener
import px.ui.PxPayInstallGoDownloadListener as PXPayGoDownloadClickListener
import px.ui.PxPayInstallNextTimeListener as PXPayNextTimeClickListener

class PXPayNotInstallView(context: Context, listener: PXPayNotInstallListener) : ConstraintLayout(context, null, 0) {

    /**
     * Callbacks for the dialog's actions. PXPayNotInstallListener implements it and dismisses the
     * dialog in both cases.
     */
    interface NotInstallListener {
        fun onGoDownload()

        fun onNextTime()
    }

    private val goDownloadView: View
    private val nextTimeView: View
    private val closeView: View

    init {
        // attachToRoot is true, so the inflated children become children of this ConstraintLayout,
        // and findViewById below can find them.
        LayoutInflater.from(context).inflate(LayoutRes.custom_view_pxpay_not_install, this, true)
        goDownloadView = findViewById<View>(IdRes2.custom_view_pxpay_not_install_go_download).apply {
            setOnClickListener(PXPayGoDownloadClickListener(context, listener))
        }
        nextTimeView = findViewById<View>(IdRes2.custom_view_pxpay_not_install_next_time).apply {
            setOnClickListener(PXPayNextTimeClickListener(context, listener))
        }
        closeView = findViewById<View>(IdRes2.custom_view_pxpay_not_install_close).apply {
            setOnClickListener(ViewCloseClickListener(listener, 2))
        }
    }

    /**
     * These getters return the same view instances that received click listeners in init.
     */
    fun getGoDownload() = goDownloadView

    fun getNextTime() = nextTimeView

    fun getClose() = closeView
}
