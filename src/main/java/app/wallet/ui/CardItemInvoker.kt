/*
 * Binds one card item to a callback so it can later run without arguments.
 */
package app.wallet.ui

internal class CardItemInvoker(private val callback: (CreditCardManageItemData) -> Unit, private val item: CreditCardManageItemData) : () -> Unit  {

    override fun invoke() {
        callback(item)
    }

}
