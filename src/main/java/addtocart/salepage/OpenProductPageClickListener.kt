/*
 * A dialog button listener that launches the product page route for the stored sale page id, shop
 * id and kind, with needLogin set to true, from the context captured at construction. The clicked
 * dialog and button index are ignored.
 */
package addtocart.salepage

import android.content.Context
import android.content.DialogInterface
import com.torlanix.base.router.args.ProductPageActivityArgs
import launcher.IntentLauncher
import app.router.routes.productPageRoute

internal class OpenProductPageClickListener(
    private val context: Context,
    private val shopId: Int,
    private val salePageId: String?,
    private val salePageKindDef: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        IntentLauncher.launch(
            productPageRoute(ProductPageActivityArgs(salePageId, shopId, salePageKindDef, null, false)),
            needLogin = true,
        )
            .start(context, null)
    }
}
