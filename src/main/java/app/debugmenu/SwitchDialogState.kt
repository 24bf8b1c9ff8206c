/*
 * Carries the switch item that SwitchConfirmListener executes with true.
 */
package app.debugmenu

import android.content.Context

internal class SwitchDialogState(val item: SwitchDebugItem, context: Context)
