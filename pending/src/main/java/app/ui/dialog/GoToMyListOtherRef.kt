/*
 * Exposes MainNavigator.goToMyList on the supplied navigator as a no-argument function; invoke
 * casts the receiver back and calls it.
 */
package app.ui.dialog

import app.navigation.MainNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToMyListOtherRef(navigator: MainNavigator) : FunctionReferenceImpl(0, navigator, MainNavigator::class.java, "goToMyList", "goToMyList()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainNavigator).goToMyList()
    }
}
