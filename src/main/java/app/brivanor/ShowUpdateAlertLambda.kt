/*
 * Handles a SuggestUpdateEvent by showing an AlertDialogFragment on the hosting activity's
 * fragment manager. The dialog has no title, shows the suggest-update message and has two buttons.
 * Because of fragment.activity!!, the call throws if the fragment is detached when the event
 * arrives.
 */
package app.brivanor

import android.os.Bundle
import app.callbacks.StringRes2
import app.dialogs.DialogClickHandler
import app.events.SuggestUpdateEvent
import app.brivanor.DialogActionClickListener as BrivaNorDialogClickListener
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class ShowUpdateAlertLambda(
    private val fragment: BrivaNorFragmentV3
) : (SuggestUpdateEvent) -> Unit {
    override fun invoke(it: SuggestUpdateEvent) {
        with(fragment.activity!!) {
            val message = this.getString(StringRes2.alert_suggest_update_to_download)
            // The positive button only dismisses; the negative one, labelled "update", goes to
            // BrivaNorDialogClickListener with case 0.
            val positiveOnClickListener = DialogClickHandler(1)
            val positiveButtonText = this.getString(StringRes2.ok)
            val negativeOnClickListener = BrivaNorDialogClickListener(fragment, 0)
            val negativeButtonText = this.getString(StringRes2.infomodule_update)
            val supportFragmentManager = this.supportFragmentManager
            val alertDialog = AlertDialogFragment()
            // The title is passed as null and cancelable as false. The button labels go in as
            // arguments, while the listeners are set as properties below.
            alertDialog.arguments = Bundle().apply {
                putString("title", null)
                putString("message", message)
                putBoolean("cancelable", false)
                putString("positiveButtonText", positiveButtonText)
                putString("negativeButtonText", negativeButtonText)
            }
            alertDialog.positiveListener = positiveOnClickListener
            alertDialog.negativeListener = negativeOnClickListener
            // The dialog is added under a fixed tag on the activity's fragment manager, not the
            // fragment's own manager.
            alertDialog.show(supportFragmentManager, "com.torlanix.dialogs.alertDialog")
        }
    }
}
