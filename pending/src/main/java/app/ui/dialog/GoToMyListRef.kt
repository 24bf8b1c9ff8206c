/*
 * Wraps goToMyList of a given MainNavigator as a no-argument function that calls the method on its
 * stored receiver.
 */
package app.ui.dialog

import app.navigation.MainNavigator
import kotlin.jvm.internal.FunctionReferenceImpl

class GoToMyListRef(navigator: MainNavigator) : FunctionReferenceImpl(0, navigator, MainNavigator::class.java, "goToMyList", "goToMyList()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as MainNavigator).goToMyList()
    }
}
