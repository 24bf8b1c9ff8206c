/*
 * Routes a click to the floating toolbox's primary entry, to the reset-password popup's dismiss,
 * or to a not-installed listener's onNextTime, depending on actionType.
 */
package app.listeners2

import android.view.View
import app.analytics.AnalyticsTracker
import app.resources.StringResources
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup
import com.torlanix.px.PXPayNotInstallView

// actionType selects which screen's click handling runs for target
class MultiActionClickListener(val target: Any?, val actionType: Int): View.OnClickListener {

    /**
     * target is nullable, but only the last branch tolerates null: branches 0 and 1 cast to
     * non-null types, which throws on null.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                target as FloatingToolbox
                // The analytics event is logged only when a primary entry exists, while the click
                // at the end of the branch is forwarded either way.
                target.presenter.getPrimaryEntry()?.let { toolboxEntry ->
                    AnalyticsTracker.getInstance().logClickEvent(
                        target.context.getString(StringResources.fa_floating_tool),
                        toolboxEntry.type.value,
                        target.getDisplayName(toolboxEntry.type, toolboxEntry.label),
                        null,
                        null,
                        toolboxEntry.link
                    )
                }
                target.presenter.onPrimaryEntryClick()
            }
            1 -> {
                target as ResetPasswordMultiFactorAuthPopup
                target.dismiss()
            }
            else -> {
                (target as PXPayNotInstallView.NotInstallListener?)?.onNextTime()
            }
        }
    }
}
