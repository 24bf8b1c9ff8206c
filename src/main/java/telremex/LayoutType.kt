/*
 * Enumerates three layout kinds: LARGE, GRID and LIST.
 */
package telremex

enum class LayoutType {
    LARGE, GRID, LIST
}
