/*
 * Exposes MainNavigator.goToShoppingCart on the supplied navigator as a no-argument function;
 * invoke casts the stored receiver back and calls it.
 */
package app.ui.dialog

import app.navigation.MainNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToShoppingCartRef(navigator: MainNavigator) : FunctionReferenceImpl(0, navigator, MainNavigator::class.java, "goToShoppingCart", "goToShoppingCart()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainNavigator).goToShoppingCart()
    }
}
