/*
 * Turns an observed boolean into showing or hiding the shared progress indicator.
 */
package app.forcereset

import com.torlanix.module.login.forceresetpassword.ForceResetPasswordFragment
import kotlin.jvm.internal.Lambda
import loginevents.FacebookLoginTracker

class ProgressVisibilityHandler(val fragment: ForceResetPasswordFragment) : Lambda<Unit>(1),
    (Boolean?) -> Unit
{
    override fun invoke(isVisible: Boolean?) {
        // A null value is not accepted here, because !! throws on it.
        if (isVisible!!) {
            FacebookLoginTracker.getInstance().showProgress()
        } else {
            FacebookLoginTracker.getInstance().hideProgress()
        }
    }
}
