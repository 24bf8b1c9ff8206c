/*
 * Shows a non-cancelable age-gate alert for restricted products, with an adult-enter button and an
 * underage-leave button. The main overload builds the dialog, picks Hong Kong wording by country
 * code, and recolors both buttons once the dialog is shown. The two other overloads adapt either
 * plain callbacks or a single click listener onto the main overload. Each call returns the dialog
 * that is already showing.
 */
package com.torlanix.product

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import config.AppConfig
import res.ColorRes
import res.StringResources
import theme.AnalyticsTracker

object RestrictedProductDialog {
    /**
     * Starts as false. restrictedDialogState below is this same MutableLiveData object.
     */
    private val _restrictedDialogShown = MutableLiveData(false)
    internal val restrictedDialogState = _restrictedDialogShown

    /**
     * JvmOverloads gives Java callers a two-argument form whose negative button just dismisses the
     * dialog.
     */
    @JvmOverloads
    fun showRestrictedProductDialog(
        context: Context,
        onClickLambda: DialogInterface.OnClickListener?,
        negButtonClickedListener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, _ ->
            dialog.dismiss()
        }
    ): AlertDialog {
        val builder = AlertDialog.Builder(context)
            .setTitle(context.getString(StringResources.restricted_product))

        // The country code is compared case-insensitively, so both HK and hk select the Hong Kong
        // message.
        val msg = if (AppConfig.getCountryCode().equals("hk", ignoreCase = true)) {
            context.getString(StringResources.restricted_product_wording_hk)
        } else {
            context.getString(StringResources.restricted_product_wording)
        }
        // With setCancelable(false), the back key cannot close the dialog, so the user must pick
        // one of the two buttons.
        return builder.setMessage(msg)
            .setPositiveButton(
                context.getString(StringResources.restricted_product_btn_adult_enter),
                DialogInterface.OnClickListener { dialog, which ->
                    onClickLambda?.onClick(dialog, which)
                }
            )
            .setNegativeButton(
                context.getString(StringResources.restricted_product_btn_underage_leave),
                negButtonClickedListener
            )
            .setCancelable(false)
            .show().also {
                // Buttons exist only after show(), so the recolor runs in also. getButton can
                // return null, so the calls are null-safe.
                it.getButton(AlertDialog.BUTTON_POSITIVE)?.apply {
                    setTextColor(AnalyticsTracker.getInstance()
                        .resolveColor(context.getColor(ColorRes.ui_default)))
                }
                it.getButton(AlertDialog.BUTTON_NEGATIVE)?.apply {
                    setTextColor(AnalyticsTracker.getInstance()
                        .resolveColor(context.getColor(ColorRes.ui_default)))
                }
            }
    }

    /** The dialog with plain actions: [onConfirm] on the adult button, [onCancel] on the other (after it closes). */
    fun showRestrictedProductDialog(context: Context, onConfirm: () -> Unit, onCancel: () -> Unit): AlertDialog =
        showRestrictedProductDialog(
            context,
            DialogInterface.OnClickListener { _, _ -> onConfirm() },
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                onCancel()
            },
        )

    /** A product card's SKU events: the restricted-product dialog, [onClick] on the adult button. */
    fun restrictedDialogShown(context: Context, onClick: DialogInterface.OnClickListener?): AlertDialog =
        showRestrictedProductDialog(context, onClick)
}
