package route

import action.BannerAction
import android.content.Context
import android.content.Intent
import com.torlanix.MainActivity

/**
 * A banner action that opens an activity: [launch] starts [intent] (which a caller may re-target
 * before starting it itself).
 */
class ActivityRouteAction(var intent: Intent) : BannerAction {

    override fun launch(context: Context) {
        context.startActivity(intent)
    }

    companion object {
        /** The fallback intent: the main screen, brought to the top. */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
