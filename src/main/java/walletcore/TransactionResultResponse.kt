package walletcore

/** A transaction read's error answer (issue #18 gap, from ConfirmToPayTransactionJob). */
typealias TransactionResultResponse = app.wallet.ui.ApiError
