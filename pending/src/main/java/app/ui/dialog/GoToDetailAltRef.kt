/*
 * Exposes MainNavigator.goToDetail on the supplied navigator as a no-argument function that calls
 * it on the stored receiver.
 */
package app.ui.dialog

import app.navigation.MainNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToDetailAltRef(navigator: MainNavigator) : FunctionReferenceImpl(0, navigator, MainNavigator::class.java, "goToDetail", "goToDetail()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainNavigator).goToDetail()
    }
}
