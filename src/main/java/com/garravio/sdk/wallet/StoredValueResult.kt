package com.garravio.sdk.wallet

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torlanix.R

// Top up stored value: the result (written from StoredValueResultHandler).

/** A top-up's outcome on the stored-value page. */
sealed class StoredValueResult {
    /** The server took it: the paying card's bank, the new balance, the transaction; empty message/title keep the dialog's own. */
    class Success(
        val bankName: String,
        val storedValue: String,
        val message: String,
        val title: String,
        val transactionId: String,
    ) : StoredValueResult()

    object Error : StoredValueResult()
}

/** The top-up confirmation: title, message, the card and balance line; OK runs [listener]. */
class ConfirmDialogData : DialogFragment() {
    var bankName: String? = null
    var cardLast4: String? = null
    var message: String? = null
    var title: String? = null
    var cardId: String? = null
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title ?: getString(R.string.stored_value_success))
            .setMessage((message ?: getString(R.string.stored_value_success_desc)) + "\n" +
                getString(R.string.stored_value_success_balance, bankName ?: "", cardLast4 ?: "", cardId ?: ""))
            .setPositiveButton(android.R.string.ok) { _, _ -> listener?.invoke() }
            .create()
}

/** The stored-value page's error dialog (StoredValueResultHandler). */
fun StoredValueFragment.showErrorDialog(message: String) = app.wallet.ui.DialogHelper.showErrorDialog(requireActivity(), message)
