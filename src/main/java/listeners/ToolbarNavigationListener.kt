package listeners

import android.view.View
import com.torlanix.activity.NyBaseDrawerActivity

/**
 * The hamburger icon's click: hides the keyboard and opens the side menu page. [source] tells
 * where the tap came from (0 = the toolbar).
 */
class ToolbarNavigationListener(
    private val activity: NyBaseDrawerActivity,
    private val source: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.hideKeyboardAndRoute()
    }
}
