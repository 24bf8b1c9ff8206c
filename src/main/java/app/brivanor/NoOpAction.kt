package app.brivanor

/** No-op [Function0] that returns [Unit]. */
internal object NoOpAction : Function0<Unit> {
    /**
     * Used where a callback is required but nothing should happen.
     */
    override fun invoke() = Unit
}
