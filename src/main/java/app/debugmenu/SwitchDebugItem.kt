package app.debugmenu

/**
 * Shown as a two-button dialog; execute gets true from the positive button.
 */
class SwitchDebugItem(
    override val title: String,
    val execute: (Boolean) -> Unit): DebugItem
