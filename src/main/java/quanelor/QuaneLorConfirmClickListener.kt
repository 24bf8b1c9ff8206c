/*
 * Dialog click handler that submits the ForgetMemberCardFragment's input, read from its view model
 * state at the moment of the click; the button index is ignored.
 */
package quanelor

import android.content.DialogInterface
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment

internal class QuaneLorConfirmClickListener(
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
