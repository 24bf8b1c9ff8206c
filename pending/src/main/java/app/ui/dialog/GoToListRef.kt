/*
 * Exposes ListNavigator.goToList on the supplied navigator as a no-argument function called on the
 * stored receiver.
 */
package app.ui.dialog

import app.navigation.ListNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToListRef(navigator: ListNavigator) : FunctionReferenceImpl(0, navigator, ListNavigator::class.java, "goToList", "goToList()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as ListNavigator).goToList()
    }
}
