package app.debugmenu

/**
 * Shown as a two-button dialog; execute gets true from the positive button.
 */
class SwitchDebugItem(
    override val title: String,
    val execute: (Boolean) -> Unit): DebugItem {

    /** Same as [execute], under the name the negative button's listener calls. */
    fun onResult(enabled: Boolean) = execute(enabled)
}
