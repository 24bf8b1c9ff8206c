package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The forgot-passcode dialog's reload button: each tap is posted for the dialog's page to read again. */
class WalletDialogViewModel : ViewModel() {
    val reloads = MutableLiveData(0)

    fun reload() {
        reloads.value = (reloads.value ?: 0) + 1
    }
}
