/*
 * Dialog button listener that triggers a back press on the fragment's activity, whichever button
 * was clicked.
 */
package app.cms

import android.content.DialogInterface
import com.torlanix.cms.CustomPageFragment

class BackClickListener(
    private val fragment: CustomPageFragment
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.requireActivity().onBackPressed()
    }
}
