/*
 * Console severities with one-letter short names; LOG and DEBUG both map to v.
 */
package app.webview.event

enum class ConsoleMessageLevel(val simpleName: String) {
    TIP("t"),
    LOG("v"),
    WARNING("w"),
    ERROR("e"),
    DEBUG("v");

}
