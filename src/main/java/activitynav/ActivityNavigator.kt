package activitynav

import android.app.Activity
import app.tracking.TrackingManager

/** Opens a sale page's promotions from the product page. */
object ActivityNavigator {
    /** Opens the promotion-engine promotion [id]. */
    @JvmStatic
    fun openSpecialActivity(activity: Activity, id: Int, fromPush: Boolean) {
        TrackingManager.openPromotionEngine(activity, id)
    }

    /** Opens the promotion [id]. */
    @JvmStatic
    fun openActivity(activity: Activity, id: Int, fromPush: Boolean) {
        TrackingManager.openPromotionEngine(activity, id)
    }

    /** Opens the rules of the promotion [id] (its promotion page). */
    @JvmStatic
    fun openActivityRule(id: Int, activity: Activity) {
        TrackingManager.openPromotionEngine(activity, id)
    }
}
