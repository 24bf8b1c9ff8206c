/*
 * Names the three panel states, each carrying its name as a string.
 */
package app.telrinex.progress

internal enum class PanelState(val value: String) {
    Expand("Expand"),
    Collapse("Collapse"),
    Dismiss("Dismiss");

    companion object
}
