/*
 * Dialog click handler that picks its action from the integer type: 0 makes a
 * ForgetMemberCardFragment's view model go back, and any other value finishes the activity hosting
 * an O2OStoreDetailFragment.
 */
package quanelor

import android.content.DialogInterface
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.brivanor.v3.cardmanager.quanelor.ForgetMemberCardFragment
import com.torlanix.o2oshop.dotNet.O2OStoreDetailFragment

internal class ActionDialogClickListener(
    private val target: ActionBarFragment,
    private val type: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(
        di: DialogInterface?,
        i: Int,
    ) {
        when (type) {
            0 -> {
                // This cast is unchecked, so a type that does not match the target's class throws
                // ClassCastException.
                val fragment = target as ForgetMemberCardFragment
                fragment.viewModel.goBack()
            }

            else -> {
                val fragment = target as O2OStoreDetailFragment
                fragment.activity?.finish()
            }
        }
    }
}
