package banner

import android.content.Context

/** For contextaction.ContextActionHandler: an action a banner may run. */
interface BannerAction {
    fun isEnabled(): Boolean

    fun invokeAction(context: Context?)
}
