package app.wallet

/**
 * Opens wallet pages through a wallet SDK handler ([CheckRadioListener], e.g.
 * [WalletSdkHandler]): the member card's stored value (MembershipCardObserver,
 * MembershipCardBindLambda) or the wallet's Home (DismissLoadingLambda).
 */
class CardDispatcher(private val handler: CheckRadioListener) {
    /** Opens [page]; [single] as the handler takes it. The shop is the wallet settings' ([shopId]). */
    fun dispatch(page: WalletPage, single: Boolean, shopId: Int) = handler.openPage(page, single, false)

    fun navigate(page: WalletPage) = handler.openPage(page, false, false)

    fun setLoadingListener(listener: (Boolean) -> Unit) = handler.setLoadingListener(listener)

    companion object {
        @JvmStatic
        fun dispatch(dispatcher: CardDispatcher, page: WalletPage) = dispatcher.navigate(page)
    }
}
