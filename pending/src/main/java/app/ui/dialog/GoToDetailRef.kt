/*
 * Wraps the given MainNavigator's goToDetail as a no-argument function; invoke casts the receiver
 * back and calls it.
 */
package app.ui.dialog

import app.navigation.MainNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToDetailRef(navigator: MainNavigator) : FunctionReferenceImpl(0, navigator, MainNavigator::class.java, "goToDetail", "goToDetail()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainNavigator).goToDetail()
    }
}
