package bannerservice

import android.content.Context

/** The banner-link resolver of [u3.BannerServices], as the PX pages call it; null while none is set. */
object BannerServices {
    val handler: Handler?
        get() = u3.BannerServices.actionResolver?.let { Handler(it) }

    class Handler(private val resolver: u3.BannerServices.ActionResolver) {
        fun resolve(url: String): Action? = resolver.resolveAction(url)?.let { Action(it) }
    }

    class Action(private val action: u3.BannerServices.BannerAction) {
        fun execute(context: Context) = action.launch(context)
    }
}
