package settings

import android.app.Activity
import android.content.Context
import android.content.DialogInterface

/**
 * The "leave the pay page?" dialog's OK (merged listener, [type] 1): closes the screen that shows
 * the pay page.
 */
class MemberZoneSettingActivityConfig(private val context: Context, private val type: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (type) {
            1 -> (context as? Activity)?.finish()
        }
    }
}
