/*
 * Confirm action for the privacy dialog: it starts updateLineBinding(true) in the view model's
 * scope and closes the dialog.
 */
package app.brivanor

import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.linebind.LineBindingPrivacyDialog
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import kotlinx.coroutines.launch

class LineBindingPrivacyConfirmAction(
    private val fragment: BrivaNorFragmentV3,
    private val dialog: LineBindingPrivacyDialog
) : (() -> Unit) {

    override fun invoke() {
        // launch does not wait, so the dialog closes before the update finishes.
        fragment.viewModel.apply { viewModelScope.launch { updateLineBinding(true) } }
        dialog.dismiss()
    }
}
