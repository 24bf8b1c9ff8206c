/*
 * Shows a confirm dialog with an empty title and the stored message once the animation it listens
 * to ends. Its button listener type 0 dismisses the dialog.
 */
package app.forcereset

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import app.dialog.DialogHelper

class MessageDialogOnAnimationEnd(
    val fragment: ForceResetPasswordFragment,
    val message: String
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        DialogHelper.showLoginConfirmDialog(fragment.context, "", message, DialogClickListener(0), null)
    }
}
