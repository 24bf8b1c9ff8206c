package ui.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import cms.CmsType
import cms.ProductItem
import common.R

/**
 * The products of a buy-again row, side by side: picture, title and price; a tap on a product's
 * add button hands the product to [listener]. [cmsType] is the kind of page the row is on.
 */
class ProductAdapter : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {

    var productList: List<ProductItem> = emptyList()
    var listener: ((ProductItem) -> Unit)? = null
    lateinit var cmsType: CmsType

    class ProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.cms_buy_again_product_image)
        val title: TextView = view.findViewById(R.id.cms_buy_again_product_title)
        val price: TextView = view.findViewById(R.id.cms_buy_again_product_price)
        val addButton: TextView = view.findViewById(R.id.cms_buy_again_product_add)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder =
        ProductViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cms_buy_again_product_item, parent, false))

    override fun getItemCount(): Int = productList.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val product = productList[position]
        holder.title.text = product.title
        // No price is shown for a product whose price is not known.
        holder.price.text = product.price?.let { "NT$" + it.toPlainString() } ?: ""
        ImageLoader.getInstance(holder.itemView.context).showImage(holder.image, product.picUrl)
        holder.addButton.setOnClickListener(ProductOrLocationClickListener(0, listener, product))
    }
}
