package platform

/** The base way to attach a suppressed exception; for old SDK levels it drops it. */
open class SuppressionStrategyBase {
    open fun suppress(cause: Throwable, exception: Throwable) {
    }
}
