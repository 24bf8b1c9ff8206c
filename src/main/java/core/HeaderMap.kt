package core

/**
 * For app.config.DefaultHeaders: the default headers that [Bootstrap.initialize]
 * filled; empty until then.
 */
object HeaderMap : AbstractMap<String, String>() {
    internal var current: Map<String, String> = emptyMap()
    override val entries: Set<Map.Entry<String, String>> get() = current.entries
}
