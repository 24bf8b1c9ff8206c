package app

import android.view.View
import com.torlanix.WelcomePageActivity

/**
 * Reconnect button of the offline page: runs the welcome flow again, which checks the network
 * first and shows the offline page again when there is still no connection.
 */
class ReconnectClickListener(private val activity: WelcomePageActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startWelcomeFlow()
    }
}
