package app.wallet.ui

/** Which id a transaction read names (issue #18 gap, m16, from GetTransactionCoroutine): the `idType` query. */
enum class TransactionIdType { WalletTransactionId, QRCode }
