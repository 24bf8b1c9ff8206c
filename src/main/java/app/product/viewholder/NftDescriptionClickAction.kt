/*
 * Opens the virtual-product page with the NFT-description type on click. The route and bundle are
 * built the same way as for the e-voucher description action.
 */
package app.product.viewholder

import android.view.View
import com.torlanix.base.router.args.virtualproduct.VirtualProductArgs
import app.routing.extras.WebRoutes
import virtualproduct.VirtualProductType

internal class NftDescriptionClickAction(private val owner: ShareController) : (View) -> Unit {
    override fun invoke(view: View) {
        WebRoutes.routeWithBundle(
            VirtualProductArgs(VirtualProductType.NFTDescription).toBundle(),
            "com.torlanix.base.router.args.virtualproduct.VirtualProduct"
        ).routeWithCallback(owner.context, null)
    }
}
