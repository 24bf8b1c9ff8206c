/*
 * On any dialog button, submits the input currently held in the ForgetMemberCardFragment's view
 * model state; the dialog and button index are ignored.
 */
package quanelor

import android.content.DialogInterface
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

internal class QuaneLorSubmitClickListener(
    private val fragment: ForgetMemberCardFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int,
    ) {
        fragment.submit(
            fragment.viewModel.state.input,
        )
    }
}
