/*
 * Holds the gateway, token and user that loaders read, plus the LiveData fields that
 * ManageInfoLoader fills: loading, status, card items and the stored-value summary.
 */
package com.garravio.sdk.wallet

import androidx.lifecycle.MutableLiveData
import walletui.CardItem
import walletui.ManageSummary
import app.wallet.ui.PayOfflineTheme
import app.wallet.ui.WalletServiceGateway

class ManageViewModel(
    val repo: WalletServiceGateway,
    val accessToken: String,
    val user: UserInfo,
) : WalletViewModel() {

    val state2 = MutableLiveData<PayOfflineTheme>()
    val loading = MutableLiveData<Boolean>()
    val status = MutableLiveData<ManageStatus>()
    val items = MutableLiveData<List<CardItem>>()
    val summary = MutableLiveData<ManageSummary>()
}
