package viewsize

import android.view.View
import android.view.ViewTreeObserver

internal class PreDrawCancelHandler(
    private val resolver: ViewSizeSource<View>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener
) : (Throwable?) -> Unit {

    /**
     * Ignores cause: the listener is removed the same way whatever ended the wait.
     */
    override fun invoke(cause: Throwable?) {
        // Remove the listener from the original observer, or from the view's current one if that is no longer alive.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            resolver.view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }
}
