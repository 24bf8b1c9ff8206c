package app.cart.viewmodel

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import cartmode.SalePageShoppingCartMode
import com.torlanix.R
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.product.sku.ProductSKUDialogFragment

/**
 * A sale page's add-to-cart button (named by ViewClickLambda, AddToCartLambda and
 * DialogClickHandler's branch 0): a tap opens the SKU dialog of [salePage]; a real add shows
 * [AddToCartPopup] at the button. No route or caller opens it.
 */
class ProductDetailFragment : Fragment() {
    var salePage: SalePageWrapper? = null
    lateinit var addToShoppingCartButton: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val button = Button(inflater.context)
        button.setText(R.string.promotion_detail_add_to_cart)
        button.setOnClickListener { ViewClickLambda(this).invoke(it) }
        addToShoppingCartButton = button
        return button
    }

    companion object {
        /** Opens the SKU dialog of [owner]'s sale page; its add runs [AddToCartLambda]. */
        @JvmStatic
        fun showSkuDialog(owner: ProductDetailFragment) {
            val page = owner.salePage ?: return
            val dialog = ProductSKUDialogFragment.newInstance(page, null, SalePageShoppingCartMode(), emptyList())
            dialog.listener = AddToCartLambda(dialog, owner)
            dialog.show(owner.childFragmentManager, "TagSKU")
        }
    }
}

/** The note that the product went into the cart, shown at [anchor]. */
class AddToCartPopup(private val context: Context?, private val anchor: View) {
    fun show() {
        val context = context ?: anchor.context
        Toast.makeText(context, context.getString(R.string.add_cart_success), Toast.LENGTH_SHORT).show()
    }
}
