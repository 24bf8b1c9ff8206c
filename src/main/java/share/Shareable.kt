package share

import android.content.Context
import android.net.Uri
import android.os.Bundle
import config.AppConfig

/**
 * The things the app shares, each building the long link to its page on the shop's web site
 * (under the web host of [AppConfig]); callers shorten that link and hand it to [ShareIntent].
 */
abstract class Shareable {

    open var title: String? = null

    /** The long link to the shared page on the shop's web site. */
    abstract fun createLink(): String

    /** An info-module detail (article, album or video): `infomodule/detail/<sourceId>`. */
    class ShareParams : Shareable() {
        var imageUrl: String? = null
        var sourceId: Int = 0

        override fun createLink(): String = webLink("infomodule/detail/$sourceId")
    }

    /** A custom (CMS) page: `page/<pageId>`, the form the custom-page route reads. */
    class Page(val pageId: String, title: String?) : Shareable() {
        init {
            this.title = title
        }

        override fun createLink(): String = webLink("page/$pageId")
    }

    /** A category list as it is shown: `category/<categoryId>` with the shop, order and view mode. */
    class LinkRequest : Shareable() {
        var shopId: Int = 0
        var orderType: Any? = null
        var categoryId: Int = 0
        var viewMode: Int = 0

        override fun createLink(): String = Uri.parse(webLink("category/$categoryId")).buildUpon()
            .appendQueryParameter("shopId", shopId.toString())
            .apply { orderType?.let { appendQueryParameter("order", it.toString()) } }
            .appendQueryParameter("viewMode", viewMode.toString())
            .build().toString()
    }

    /** A page given by its path on the shop's web site (the title holds the path). */
    class Builder : Shareable() {
        /** The title shown with the share: the path's last segment. */
        fun title(): String = title.orEmpty().trimEnd('/').substringAfterLast('/')

        override fun createLink(): String = webLink(title.orEmpty().trimStart('/'))
    }

    /** A shop content (an e-coupon): its own link when it has one, else `ecoupon/detail/<id>`. */
    class ShareContent : Shareable() {
        var context: Context? = null
        var name: String? = null
        var link: String? = null
        var id: Int = 0

        /** The text shared with the link: the content's name and link. */
        fun createDescription(): String = listOfNotNull(name, createLink()).joinToString("\n")

        override fun createLink(): String = link ?: webLink("ecoupon/detail/$id")
    }

    /** A brand shown on a sale page, as the analytics item it is logged as. */
    class BrandItem(val brandId: Any?, val name: String?) {
        fun build(): Bundle = Bundle().apply {
            putString("item_id", brandId?.toString())
            putString("item_name", name)
        }
    }

    /** Where a share comes from: the app itself, whose name is the share's subject. */
    class Source(private val context: Context?) {
        fun read(): String {
            val context = context ?: throw IllegalStateException("no context to read the app's name from")
            return context.applicationInfo.loadLabel(context.packageManager).toString()
        }
    }

    companion object {
        /** [path] on the shop's web host. */
        @JvmStatic
        fun webLink(path: String): String = AppConfig.getWebHost() + path
    }
}
