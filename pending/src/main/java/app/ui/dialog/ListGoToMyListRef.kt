/*
 * Wraps the given ListNavigator's goToMyList as a no-argument function that calls the method on
 * the stored receiver.
 */
package app.ui.dialog

import app.navigation.ListNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class ListGoToMyListRef(navigator: ListNavigator) : FunctionReferenceImpl(0, navigator, ListNavigator::class.java, "goToMyList", "goToMyList()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as ListNavigator).goToMyList()
    }
}
