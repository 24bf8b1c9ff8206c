package com.garravio.sdk.wallet

import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.wallet.ui.CardAddedListener

// The three fragment helpers of pending WalletExtensionsKt.kt that the activation success and
// add-card pages use: drop these when that file comes in.

internal fun Fragment.addBackCallback(callback: (() -> Unit)?, enabled: Boolean): OnBackPressedCallback =
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, enabled) { callback?.invoke() }

internal fun Fragment.listenForCardAdded(listener: () -> Unit) {
    requireActivity().supportFragmentManager.setFragmentResultListener(
        "add.credit.card", viewLifecycleOwner, CardAddedListener(this, listener)
    )
}

internal fun Fragment.listenForStoredValueResult(listener: (Boolean) -> Unit) {
    requireActivity().supportFragmentManager.setFragmentResultListener("stored.value.request", viewLifecycleOwner) { _, bundle ->
        listener(bundle.getBoolean("stored.value.request"))
    }
}
