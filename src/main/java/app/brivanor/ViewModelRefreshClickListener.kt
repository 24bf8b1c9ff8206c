/*
 * A dialog click listener that ignores which button was pressed. It launches endSessionCoroutine
 * with error handling on, passing the view model itself, in the view model's scope, so the work is
 * tied to the view model rather than the dialog.
 */
package app.brivanor

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import kotlinx.coroutines.launch

internal class ViewModelRefreshClickListener(
    private val fragment: BrivaNorFragmentV3
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {

        with(fragment.viewModel) {
            viewModelScope.launch(
                block = { endSessionCoroutine(isShowErrorHandler = true, this@with) }
            )
        }

    }
}
