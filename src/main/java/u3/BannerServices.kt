package u3

import android.content.Context

/**
 * Where the app finds its resolver of banner links to in-app actions; [actionResolver] stays null
 * until a module that can resolve banner links sets it.
 */
object BannerServices {
    @JvmStatic
    var actionResolver: ActionResolver? = null

    /** Turns a banner link into the in-app action it stands for; null when it names none. */
    fun interface ActionResolver {
        fun resolveAction(url: String?): BannerAction?
    }

    /** An in-app action of a banner link. */
    fun interface BannerAction {
        fun launch(context: Context)
    }
}
