/*
 * Adapts a Kotlin (T) -> Unit function to an Rx Consumer, so Kotlin handlers can be passed to
 * subscribe.
 */
package app.sidebar

import io.reactivex.functions.Consumer

internal class Function1Consumer<T>(
    private val handler: (T) -> Unit,
) : Consumer<T> {
    override fun accept(item: T) {
        handler(item)
    }
}
