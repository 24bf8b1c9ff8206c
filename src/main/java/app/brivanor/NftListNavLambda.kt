/*
 * Navigation callback that bundles VirtualProductArgs of type NFTList into a web route for the
 * virtual product path and navigates with the host's context; the Context argument is unused.
 */
package app.brivanor

import android.content.Context
import app.routing.extras.WebRoutes
import com.torlanix.base.router.args.virtualproduct.VirtualProductArgs
import virtualproduct.VirtualProductType

class NftListNavLambda(private val host: BrivaNorMapper) : (Context) -> Unit {

    override fun invoke(context: Context) {
        WebRoutes.createWebRoute(VirtualProductArgs(VirtualProductType.NFTList).toBundle(), "com.torlanix.base.router.args.virtualproduct.VirtualProduct").navigate(host.context, null)
    }
}
