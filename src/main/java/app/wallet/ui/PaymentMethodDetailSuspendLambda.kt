package app.wallet.ui

/**
 * Suspending call that gets the payment method detail from the wallet API.
 */
suspend fun WalletRepo.getPaymentMethodDetail(methodId: String, customerId: String, sessionToken4: String, locale: String): Any { return client.api().getPaymentMethodDetail(methodId, customerId, sessionToken4, locale) }
