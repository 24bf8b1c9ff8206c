/*
 * Forwards a click to the holder's blog listener, cast to BlogClickListener, passing the blog
 * given at construction.
 */
package cms.viewholder

import android.view.View
import app.cms.module.CmsBlogData
import app.cms.CmsListenerHost

class CmsBlogClickListener(
    private val holder: CmsBlogViewHolder,
    private val blog: CmsBlogData
) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.onCmsBlogClickListener as CmsListenerHost.BlogClickListener).onBlogClick(blog)
    }
}
