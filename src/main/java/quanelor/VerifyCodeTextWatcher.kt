/*
 * Watches the verify code input. When the text becomes exactly four characters while the error tip
 * is showing, it restores the normal field background and hides the tip. The before and after
 * callbacks do nothing.
 */
package quanelor

import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.torlanix.R.drawable as DrawableRes2
import com.torlanix.brivanor.v3.cardmanager.quanelor.VerifyCodeFragment

internal class VerifyCodeTextWatcher(val fragment: VerifyCodeFragment) : TextWatcher {
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        val text = s.toString()
        if (text.length == 4) {
            fragment.binding.run {
                // The reset runs only while the tip is visible, so a fourth character typed with
                // no error shown leaves the background unchanged.
                if (errorTip.isVisible) {
                    verifyCodeInput.background = ContextCompat.getDrawable(
                        fragment.requireContext(),
                        DrawableRes2.bg_verify_code_field
                    )
                    errorTip.isGone = true
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
