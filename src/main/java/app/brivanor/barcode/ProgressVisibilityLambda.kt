/*
 * Observer for loading events that shows the dialog's progress bar while state.loading is true and
 * hides it otherwise; since LoadingState is always true, only the show branch runs.
 */
package app.brivanor.barcode

import android.view.View
import com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment

class ProgressVisibilityLambda(private val fragment: MemberBarCodeDialogFragment) : Function1<LoadingState, Unit> {
    override fun invoke(state: LoadingState) {
        with(fragment) {
            if (state.loading) {
                progressBar.value.visibility = View.VISIBLE
            } else {
                progressBar.value.visibility = View.GONE
            }
        }
    }
}
