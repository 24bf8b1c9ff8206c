/*
 * Handles the not-installed dialog's two actions, and both end by dismissing the dialog. The
 * download action first opens the PXPay channel URL from AppConfig.
 */
package com.torlanix.px

import android.content.Context
import app.shopconfig.AppConfig
import app.channel.ChannelType
import app.util.IntentLauncher

class PXPayNotInstallListener(internal val fragment: PXPayNotInstallDialogFragment, internal val context: Context) : PXPayNotInstallView.NotInstallListener {
    override fun onGoDownload() {
        // If there is no channel info or no URL, nothing is opened, but the dialog is still
        // dismissed.
        AppConfig.getChannelInfo(ChannelType.PXPay)?.url?.let {
            IntentLauncher.openUrl(context, it)
        }

        fragment.dismiss()
    }

    override fun onNextTime() {
        fragment.dismiss()
    }
}
