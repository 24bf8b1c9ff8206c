/*
 * Carries the text input item that ConfirmInputListener executes on confirm.
 */
package app.debugmenu

import android.content.Context

internal class InputDialogState(val item: TextInputItem, context: Context)
