/*
 * Exposes a view and a padding-subtraction flag as a ViewSizeSource, equal when both match.
 */
package viewsize

import android.view.View

internal class ViewSizeResolver<out T : View>(
    override val view: T,
    override val isSubtractPadding: Boolean
) : ViewSizeSource<T> {

    override fun equals(other: Any?) = this === other || other is ViewSizeResolver<*> &&
        view == other.view &&
        isSubtractPadding == other.isSubtractPadding

    /**
     * A Boolean hashes to 1231 for true and 1237 for false, so true adds 1231.
     */
    override fun hashCode() = 31 * view.hashCode() + isSubtractPadding.hashCode()
}
