/*
 * A Dialog subclass with nothing added to the platform Dialog.
 */
package app.ui.dialog2

import android.app.Dialog
import android.content.Context

class SimpleDialog(context: Context) : Dialog(context)
