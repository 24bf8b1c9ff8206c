package walletkit

/** The confirm-to-pay payment call: [app.wallet.ui.PayInvokeContinuation]. */
typealias PaymentSubmitBlock = app.wallet.ui.PayInvokeContinuation
