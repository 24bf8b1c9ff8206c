/*
 * A menu entry with a title that runs its stored action.
 */
package app.debugmenu

internal class ActionMenuItem(
    override val title: String,
    val execute: () -> Unit
) : DebugItem
