package navdata

/** What a tap on a row of the multilayer side menu does. */
sealed class NavigationTarget {

    /** Shows the entries of the first layer's section at [position] as the second layer. */
    data class Section(val position: Int) : NavigationTarget()

    /** Opens the entry's screen or link. */
    data class Open(val destination: NavigationDestination) : NavigationTarget()
}
