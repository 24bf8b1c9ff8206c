package com.torlanix.backinstockalert.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.rx.ErrorHandler
import app.toast.ToastHelper
import com.torlanix.R
import com.torlanix.product.subscribeBackInStockAlert
import com.torlanix.product.unsubscribeBackInStockAlert
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * Asks whether to be alerted when one SKU of a sold-out sale page is back in stock (or to stop the
 * alert when it is on), sends the choice to the server, toasts the result and then tells
 * [onFinishListener].
 */
class BackInStockAlertDialog : DialogFragment() {

    /** Told when a subscribe or unsubscribe has been answered. */
    fun interface OnFinishListener {
        fun onFinish()
    }

    var onFinishListener: OnFinishListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        val skuName = args.getString(KEY_SKU_NAME).orEmpty()
        val subscribed = args.getBoolean(KEY_SUBSCRIBED)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.back_in_stock_alert_title)
            .setMessage(
                getString(
                    if (subscribed) R.string.back_in_stock_alert_unsubscribe_message else R.string.back_in_stock_alert_subscribe_message,
                    skuName
                )
            )
            .setPositiveButton(
                if (subscribed) R.string.back_in_stock_alert_unsubscribe else R.string.back_in_stock_alert_subscribe
            ) { _, _ -> send(args.getInt(KEY_SALE_PAGE_ID), args.getInt(KEY_SKU_ID), subscribed) }
            .setNegativeButton(R.string.back_in_stock_alert_cancel, null)
            .create()
    }

    /** Runs on the activity's scope, as the dialog closes on the button's tap. */
    private fun send(salePageId: Int, skuId: Int, subscribed: Boolean) {
        val activity = activity ?: return
        val listener = onFinishListener
        activity.lifecycleScope.launch {
            try {
                val done = if (subscribed) unsubscribeBackInStockAlert(salePageId, skuId) else subscribeBackInStockAlert(salePageId, skuId)
                ToastHelper.showMessage(
                    activity,
                    activity.getString(
                        when {
                            !done -> R.string.back_in_stock_alert_failed
                            subscribed -> R.string.back_in_stock_alert_unsubscribed
                            else -> R.string.back_in_stock_alert_subscribed
                        }
                    )
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorHandler.handleError(e)
                ToastHelper.showMessage(activity, activity.getString(R.string.back_in_stock_alert_failed))
            }
            listener?.onFinish()
        }
    }

    companion object {
        private const val KEY_SALE_PAGE_ID = "salePageId"
        private const val KEY_SKU_ID = "skuId"
        private const val KEY_SKU_NAME = "skuName"
        private const val KEY_SUBSCRIBED = "subscribed"

        /** The dialog for SKU [skuId] ([skuName]) of sale page [salePageId]; [subscribed]: its alert is on now. */
        @JvmStatic
        fun newInstance(salePageId: Int, skuId: Int, skuName: String?, subscribed: Boolean): BackInStockAlertDialog =
            BackInStockAlertDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SALE_PAGE_ID, salePageId)
                    putInt(KEY_SKU_ID, skuId)
                    putString(KEY_SKU_NAME, skuName)
                    putBoolean(KEY_SUBSCRIBED, subscribed)
                }
            }
    }
}
