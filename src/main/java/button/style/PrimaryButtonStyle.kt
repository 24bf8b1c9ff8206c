/*
 * Supplies the primary button's look to ButtonStyle: text color through getPosition and background
 * from the AnalyticsTracker singleton, a fixed string id, and no icon (0).
 */
package button.style

import android.content.Context
import android.graphics.drawable.Drawable
import login.bridge.LoginStringIds
import theme.AnalyticsTracker

class PrimaryButtonStyle(context: Context) : ButtonStyle(context) {
    override fun getPosition() = AnalyticsTracker.getInstance().getPrimaryBtnTextColor()

    override fun getTextResId() = LoginStringIds.login_fb_phonecheck_nextstep

    override fun getBackground(): Drawable = AnalyticsTracker.getInstance().getPrimaryBtnStyle(context)

    override fun getIcon(): Int = 0
}
