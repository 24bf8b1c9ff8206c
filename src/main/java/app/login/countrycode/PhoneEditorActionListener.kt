/*
 * Submits the phone number form from the soft keyboard's Done action by calling onSubmit on the
 * owning view's presenter.
 */
package app.login.countrycode

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

internal class PhoneEditorActionListener(
    private val owner: PhoneNumberInputMvpView
) : OnEditorActionListener {
    override fun onEditorAction(
        view: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.presenter.onSubmit()
            return true
        }
        // Other actions return false, so the TextView's default handling still runs.
        return false
    }
}
