package reflect

/** A property that a config delegate is read for (its name). */
interface KProperty<V> {
    val name: String
}
