package ap

/** Debug switches. */
object DebugHelper {
    /** Whether QuantumGraph's JS interface is added to web pages (off: the QG stand-in has no web part). */
    @JvmStatic
    fun isQgEnabled(): Boolean = false
}
