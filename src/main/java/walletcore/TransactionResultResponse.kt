package walletcore

/** A transaction read's error answer (from ConfirmToPayTransactionJob). */
typealias TransactionResultResponse = app.wallet.ui.ApiError
