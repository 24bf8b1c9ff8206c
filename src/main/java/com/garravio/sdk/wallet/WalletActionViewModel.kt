package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The device-verification dialog's action button: each click is posted for the dialog to act on. */
class WalletActionViewModel : ViewModel() {
    val actionClicks = MutableLiveData(0)

    fun onActionClick() {
        actionClicks.value = (actionClicks.value ?: 0) + 1
    }
}

/** The dialog's action state (app.salepage.filter.MultiActionClickListener's last action). */
val WalletDialogFragment2.viewModel: WalletActionViewModel
    get() = ViewModelProvider(this)[WalletActionViewModel::class.java]
