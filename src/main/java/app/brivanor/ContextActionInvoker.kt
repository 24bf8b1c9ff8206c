package app.brivanor

/**
 * Runs the wrapped callback; the given context is not used.
 */
class ContextActionInvoker(private val callback: () -> Unit) : (android.content.Context) -> Unit {
    /**
     * Adapts a no-argument callback to a function type that takes a Context.
     */
    override fun invoke(context: android.content.Context) {
        callback()
    }
}
