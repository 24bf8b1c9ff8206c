/*
 * Holds a menu's items and context; titles[i] is always options[i].title.
 */
package app.debugmenu

import android.content.Context

internal class ChoiceDialogState(
    menuTitle: String?,
    val options: List<DebugItem>,
    val context: Context) {
    val titles = options.map { it.title }.toTypedArray()
}
