/*
 * Stores an item and passes it to callback each time it is invoked.
 */
package app.wallet.ui

class InvokeCallbackAction(val callback: (CreditCardManageItem) -> Unit, val argument: CreditCardManageItem) : () -> Unit {
        override fun invoke() {
            callback(argument)
        }
    }
