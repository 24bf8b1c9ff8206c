package app.wallet.ui

/** A theme that can't be had is a system error. */
object ThemeErrorLambda : (String) -> WalletEvent {
    override fun invoke(code: String): WalletEvent = WalletEvent.SystemError
}

/** Settings that can't be had are a system error. */
object SettingsErrorHandler : (String) -> WalletEvent {
    override fun invoke(code: String): WalletEvent = WalletEvent.SystemError
}
