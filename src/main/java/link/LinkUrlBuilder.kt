package link

import android.net.Uri
import share.Shareable

/** Builds the long link to a page on the shop's web site (under the web host of `config.AppConfig`). */
class LinkUrlBuilder {

    /**
     * The link to [type]'s page of [id]; [query] (without "?") is added when not empty, and
     * [shopId] as `shopId` when not 0.
     */
    fun getUrl(type: LinkType, id: String, query: String, shopId: Int): String {
        val builder = Uri.parse(Shareable.webLink(type.path + Uri.encode(id))).buildUpon()
        if (query.isNotEmpty()) builder.encodedQuery(query)
        if (shopId != 0) builder.appendQueryParameter("shopId", shopId.toString())
        return builder.build().toString()
    }
}
