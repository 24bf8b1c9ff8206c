/*
 * A titled debug entry that opens a nested list of options.
 */
package app.debugmenu

class SubMenuItem(
    override val title: String,
    val options: List<DebugItem>
): DebugItem
