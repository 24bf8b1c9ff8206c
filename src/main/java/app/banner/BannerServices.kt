package app.banner

import app.action.ActionResolver
import com.torlanix.data.model.layout.LayoutTemplateData

/** The banner handler as the login page's banner calls it: the app's link resolver on the banner's link; null while none is set. */
object BannerServices {
    val handler: Any?
        get() = u3.BannerServices.actionResolver?.let { resolver ->
            object : ActionResolver {
                override fun resolve(data: LayoutTemplateData, memberId: Long) =
                    resolver.resolveAction(data.linkUrl)?.let { bannerservice.BannerServices.Action(it) }
            }
        }
}
