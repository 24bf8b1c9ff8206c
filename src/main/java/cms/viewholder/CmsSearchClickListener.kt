/*
 * Handles two click kinds chosen by actionType. With 0, holder must be a CmsBlogViewHolder and
 * item a CmsBlogData, which is forwarded to the holder's blog listener. Otherwise holder must be a
 * SearchPageFragment and item a Toolbar. The keyboard is hidden only when the host activity is a
 * NyBaseDrawerActivity, and a navigation route targeting billboard then starts from the toolbar's
 * context with a null callback.
 */
package cms.viewholder

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.cms.module.CmsBlogData
import app.router.routes.navigationPageRoute
import app.cms.CmsListenerHost
import com.torlanix.activity.NyBaseDrawerActivity
import com.torlanix.search.SearchPageFragment
import search.page.RouteTargets

class CmsSearchClickListener(
    private val actionType: Int,
    val holder: Any,
    item: Any?
) : View.OnClickListener {
    val item: Any?

    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                ((holder as CmsBlogViewHolder).onCmsBlogClickListener as CmsListenerHost.BlogClickListener).onBlogClick(item as CmsBlogData)
            }
            else -> {
                val fragment = holder as SearchPageFragment
                val toolbar = item as Toolbar
                (fragment.activity as? NyBaseDrawerActivity)?.hideKeyboardAndRoute()
                val routeMeta = navigationPageRoute()
                routeMeta.configureArgs(RouteTargets.billboard)
                routeMeta.routeWithCallback(toolbar.context, null)
            }
        }
    }

    init {
        this.item = item
    }
}
