/*
 * Opens the point-swap relay web route with empty arguments, navigating from the owner's context
 * and ignoring the context passed in.
 */
package app.brivanor

import android.content.Context
import android.os.Bundle
import app.routing.extras.WebRoutes

class PointSwapOpener(val owner: BrivaNorMapper) : (Context) -> Unit {
    override fun invoke(context: Context) {
        WebRoutes.createWebRoute(Bundle(), "com.torlanix.base.router.args.PointSwapRelayWebView").navigate(owner.context, null)
    }
}
