/*
 * Sealed root type for debug menu entries, each with a title.
 */
package app.debugmenu

sealed interface DebugItem {
    val title: String
}
