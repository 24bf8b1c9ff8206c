package com.garravio.sdk.wallet

/** Adding a card or opening instalments on the card web page. */
enum class CardFlowType {
    Add, Instalment;

    companion object {
        fun getCardFlow(key: String?): CardFlowType = entries.firstOrNull { it.name == key } ?: Add
        fun fromKey(key: String?): CardFlowType = getCardFlow(key)
    }
}

/** What the card web page asks the app for. */
enum class NavigationTarget { User, Wallet, CreditCardPage }

/** The user's token and id, handed to the card web page. */
data class PayCodeError(val token: String, val userId: String)

/** The wallet's key, brand and locale, handed to the card web page. */
data class InitPayload(val pubableKey: String, val brand: String, val locale: String)

/** A web page's trigger. */
class TriggerMessage(val action: String?, val payload: Any?)

/** A new access token from the web page. */
data class UpdateTokenPayload(val token: String)

/** The wallet's result codes. */
enum class SubscriptionResultCode { Success, Cancel, SystemError }

/** The result key the card web page's close answers on. */
class AddCardCreditCardFragment {
    companion object {
        const val CLAWS_KEY = "add.credit.card.close"
    }
}

/** The wallet result's extra name (the name DialogHelper's results use). */
class AppAndPayActivity {
    companion object {
        const val WALLET_RESULT_CODE_ARG = "walletResultCode"
    }
}
