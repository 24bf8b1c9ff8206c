package cms.viewholder

import android.view.View
import app.cms.CmsListenerHost
import app.cms.module.CmsBlogData

/** A tap on a blog article's link row: the article goes to the holder's blog listener. */
class CmsBlogTagClickListener(
    private val holder: CmsBlogViewHolder,
    private val blog: CmsBlogData
) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.onCmsBlogClickListener as CmsListenerHost.BlogClickListener).onBlogClick(blog)
    }
}

/** A tap on a blog article's picture: the article goes to the holder's blog listener. */
class CmsBlogImageClickListener(
    private val holder: CmsBlogViewHolder,
    private val blog: CmsBlogData
) : View.OnClickListener {
    override fun onClick(view: View) {
        (holder.onCmsBlogClickListener as CmsListenerHost.BlogClickListener).onBlogClick(blog)
    }
}

/**
 * A tap on a blog article's video: the article goes to the holder's YouTube listener. [kind] 0 is
 * the only kind blog rows use.
 */
class CmsYoutubeClickListener(
    private val kind: Int,
    private val holder: CmsBlogViewHolder,
    private val blog: CmsBlogData
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.onCmsYoutubeClickListener.onYoutubeClick(blog)
    }
}
