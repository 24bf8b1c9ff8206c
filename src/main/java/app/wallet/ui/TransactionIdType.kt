package app.wallet.ui

/** Which id a transaction read names (from GetTransactionCoroutine): the `idType` query. */
enum class TransactionIdType { WalletTransactionId, QRCode }
