package app.wallet.ui

/** The kind of id a transaction is read by (issue #18 gap; the server's `idType`). */
enum class TransactionIdType { WalletTransactionId }
