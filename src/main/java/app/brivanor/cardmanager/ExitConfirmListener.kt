/*
 * Dialog click listener that tells the card manager activity the exit was confirmed, whichever
 * button was clicked.
 */
package app.brivanor.cardmanager

import android.content.DialogInterface
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerActivity

class ExitConfirmListener(private val activity: MemberCardManagerActivity) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        activity.onExitConfirmed()
    }
}
