/*
 * Configures an ActivityInfoBuilder for a route. It copies the redirect bundle from the lazily
 * provided args when one is present, then registers RouteInterceptInitializer for the given
 * activity against LoginInterceptor.
 */
package app.callbacks

import com.torlanix.ContentFragmentHolderActivity
import com.torlanix.base.router.LoginInterceptor
import com.torlanix.base.router.args.ContentRedirectActivityArgs
import navargs.RouteArgsLazy as LazyArgs
import app.router.ActivityInfoBuilder

class FragmentRouteInit(
    private val argsProvider: LazyArgs<ContentRedirectActivityArgs>,
    private val activity: ContentFragmentHolderActivity
) : (ActivityInfoBuilder) -> Unit {
    override fun invoke(builder: ActivityInfoBuilder) {
        val args = argsProvider.value
        // Without a bundle, the builder's own bundle is left as it is.
        if (args.bundle != null) {
            builder.bundle = args.bundle!!
        }
        builder.addInterceptor(
            LoginInterceptor::class,
            RouteInterceptInitializer(activity)
        )
    }
}
