/*
 * Suspends until a view can report its size. On each pre-draw pass it asks the resolver for a
 * size. Once the resolver returns a size, the listener unregisters itself and resumes the waiting
 * coroutine with that size.
 */
package viewsize

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class PreDrawListener(
    private val resolver: ViewSizeSource<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {

    /**
     * Resuming a continuation twice throws. This flag stops a second pass from doing so if one
     * arrives before removal takes effect.
     */
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = resolver.size()
        if (size != null) {
            // A dead ViewTreeObserver throws on removal, so the view's current observer is used
            // instead.
            if (observer.isAlive) {
                observer.removeOnPreDrawListener(this)
            } else {
                resolver.view.viewTreeObserver.removeOnPreDrawListener(this)
            }

            if (!resumed) {
                resumed = true
                continuation.resume(size)
            }
        }
        // Returning true lets the current draw go ahead, even while the size is still unknown.
        return true
    }
}
