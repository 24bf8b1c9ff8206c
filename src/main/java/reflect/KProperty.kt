package reflect

/** A property that a config delegate is read for (issue #20 gap: its name). */
interface KProperty<V> {
    val name: String
}
