package action

import android.content.Context
import u3.BannerServices

/**
 * An in-app action resolved from a banner link, push message or deep link. [perform] runs it;
 * [needsWindowFocus] tells whether it shows a window (a pop-up) that needs a focused screen.
 */
interface BannerAction : BannerServices.BannerAction {

    fun needsWindowFocus(): Boolean = false

    fun perform(context: Context) = launch(context)
}
