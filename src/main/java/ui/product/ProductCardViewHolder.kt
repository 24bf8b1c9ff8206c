/*
 * RecyclerView holder whose item view is the product card, kept as productCard.
 */
package ui.product

import androidx.recyclerview.widget.RecyclerView
import app.cart.viewmodel.ProductCardView as ProductCard

internal class ProductCardViewHolder(
    val productCard: ProductCard
) : RecyclerView.ViewHolder(productCard)
