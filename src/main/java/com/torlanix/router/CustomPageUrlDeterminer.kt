/*
 * Recognises URLs whose path holds a page segment and routes them either to a stamp-point web page
 * or to a custom page hosted in a content activity. isMatch tests only the parsed URL path.
 * createRoute reads the stampinfo query parameter from the decoded target to choose the branch.
 * Otherwise it takes the page hash code from the raw target's path segments and builds a
 * holder-activity route with two modifiers.
 */
package com.torlanix.router

import android.content.Context
import android.net.Uri
import androidx.core.os.bundleOf
import app.router.routes.ContentRedirectBundleUpdater
import app.router.routes.webViewContentRoute
import app.util.OrderUrlMatcher
import app.util.StringUtils
import config.AppConfig
import com.torlanix.base.router.args.ContentRedirectActivityArgs
import com.torlanix.base.router.args.StampPointPageWebFragmentArg
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.cms.CustomPageFragment
import com.torlanix.nineyirouter.RouteBuilder
import com.torlanix.nineyirouter.RouteMeta
import com.torlanix.nineyirouter.service.UrlDeterminer
import java.net.URL

class CustomPageUrlDeterminer private constructor() : UrlDeterminer() {

    companion object {
        val instance = CustomPageUrlDeterminer()
    }

    override fun isMatch(target: Any): Boolean {
        if (OrderUrlMatcher.isUrl(target as String)) {
            // The captured segment is one or more characters that are neither whitespace nor a
            // slash; \d adds nothing beyond \S. It may be followed by nothing, or by a slash and
            // more text.
            val pagePattern = Regex(".*/page/([\\d\\S&&[^/]]+)(/.*|)", RegexOption.IGNORE_CASE)
            try {
                // Only the path of the parsed URL is tested, so the host and query are ignored. A
                // string that URL cannot parse makes isMatch return false instead of throwing.
                val url = URL(target)
                return url.path.matches(pagePattern)
            } catch (e: Exception) {
                return false
            }
        }
        return false
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        // The stampinfo parameter is read from the decoded form of the target, while the else
        // branch parses the raw target.
        val stampPageInfoString = Uri.parse(StringUtils.decodeUrl(target as String)).getQueryParameter("stampinfo")

        // The stamp-point page is chosen only when the feature flag is on and stampinfo is present
        // and non-empty.
        if (AppConfig.stampPointEnabled && !stampPageInfoString.isNullOrEmpty()) {
            val fragmentArgs = StampPointPageWebFragmentArg(stampPageInfoString).toBundle()
            return webViewContentRoute(
                WebActivityArgs(
                    "com.torlanix.base.router.args.StampPointPageWebFragment",
                    fragmentArgs
                )
            )
        } else {
            // The raw target is parsed here, not the decoded one. For "/page/abc", the segment
            // after "page" is "abc". The last "page" segment that has a following segment is used.
            val path = Uri.parse(target).pathSegments
            // For /shop/page/abc/def, dropLast gives [shop, page, abc], so pageIndex is 1 and
            // path[2], which is abc, becomes the hash code.
            val pageIndex = path.dropLast(1).indexOfLast { it.equals("page", ignoreCase = true) }
            // The segment after the page segment is the custom page hash code
            val fragmentArgs = bundleOf("CustomPageHashCode" to path[pageIndex + 1])
            val args = ContentRedirectActivityArgs(CustomPageFragment::class.java.name, fragmentArgs)
            // The modifiers are added in this order: first the bundle updater that carries the
            // fragment class name and hash code, then CustomPageRouteModifier.
            val meta = RouteBuilder.instance.build("com.torlanix.ContentFragmentHolderActivity")
            meta.addModifier(ContentRedirectBundleUpdater(args))
            meta.addModifier(CustomPageRouteModifier)
            return meta
        }
    }
}
