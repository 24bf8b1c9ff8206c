/*
 * Handles a stored-value outcome for one StoredValueFragment, and a null result does nothing. On
 * success it first posts a fragment result. If the fragment was opened with the online-page flag,
 * it then shows a toast and goes back; otherwise it shows a ConfirmDialog built from the success
 * fields. On error it shows the generic system error dialog.
 */
package com.garravio.sdk.wallet

import android.os.Bundle
import android.widget.Toast
import com.torlanix.R
import dialogs.ConfirmDialog
import walletui.StoredValueListener

class StoredValueResultHandler(private val fragment: StoredValueFragment) : Function1<StoredValueResult?, Unit> {
    override fun invoke(result: StoredValueResult?) {
        if (result != null) {
            if (result is StoredValueResult.Success) {
                // Set fragment result to notify parent fragments
                val resultBundle = Bundle().apply {
                    putBoolean("stored.value.is.success", true)
                }
                // The result is posted on the activity's fragment manager, so any listener
                // registered there for this key receives it, whichever fragment owns that
                // listener. This happens before either branch below.
                fragment.requireActivity().supportFragmentManager.setFragmentResult("stored.value.request", resultBundle)
                
                // A missing arguments bundle or a missing flag counts as not true, so the dialog
                // branch runs.
                if (fragment.arguments?.getBoolean("stored.value.is.online.page") == true) {
                    val successStringId = R.string.stored_value_success
                    Toast.makeText(fragment.requireContext(), fragment.getString(successStringId), Toast.LENGTH_SHORT).show()
                    fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    val bankName = (result as StoredValueResult.Success).bankName
                    val storedValue = (result as StoredValueResult.Success).storedValue
                    val message = (result as StoredValueResult.Success).message
                    val title = (result as StoredValueResult.Success).title
                    val transactionId = (result as StoredValueResult.Success).transactionId
                    
                    val confirmData = ConfirmDialogData()
                    confirmData.bankName = bankName
                    confirmData.cardLast4 = storedValue

                    // An empty message or title leaves the dialog data's existing value in place.
                    if (message.length > 0) confirmData.message = message
                    if (title.length > 0) confirmData.title = title
                    confirmData.cardId = transactionId

                    val customListener = StoredValueListener(fragment)
                    confirmData.listener = customListener
                    
                    ConfirmDialog.show(confirmData, fragment.requireActivity().supportFragmentManager, "wallet.success")
                }
            } else if (result is StoredValueResult.Error) {
                val stringId = R.string.error_dialog_system_description
                fragment.showErrorDialog(fragment.getString(stringId))
            }
        }
    }
}
