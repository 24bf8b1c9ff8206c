package banner

import android.content.Context

/** Issue #22 (gap for contextaction.ContextActionHandler): an action a banner may run. */
interface BannerAction {
    fun isEnabled(): Boolean

    fun invokeAction(context: Context?)
}
