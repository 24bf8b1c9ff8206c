package walletkit

/** The confirm-to-pay payment call (issue #18): the first commit's [app.wallet.ui.PayInvokeContinuation] (w18 round 28 joined the earlier gap into it). */
typealias PaymentSubmitBlock = app.wallet.ui.PayInvokeContinuation
