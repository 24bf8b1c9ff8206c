package com.garravio.sdk.wallet.data.jsi

/** What the add-card web page asks of the app. */
enum class JsiAction {
    UpdateToken, CloseWallet, Back;

    companion object {
        fun from(action: String?): JsiAction? = entries.firstOrNull { it.name.equals(action, true) }
    }
}
