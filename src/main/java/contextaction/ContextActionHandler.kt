/*
 * Adapts a ContextActionWrapper into a BannerAction that reports itself disabled and runs the
 * wrapped action only when given a non-null context.
 */
package contextaction

import actions.ContextActionWrapper
import android.content.Context
import banner.BannerAction

class ContextActionHandler(wrapper: ContextActionWrapper) : BannerAction {

    override fun isEnabled(): Boolean = false

    private val actionProvider: ActionProvider2 = wrapper

    override fun invokeAction(context: Context?) {
        context?.let {
            actionProvider.action.invoke(context)
        }
    }
}
