/*
 * Debug entry prefilled with defaultValue; confirmed text goes to execute.
 */
package app.debugmenu

class TextInputItem(
    override val title: String,
    val defaultValue: String,
    val execute: (String) -> Unit
): DebugItem
