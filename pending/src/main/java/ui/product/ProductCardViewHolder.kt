package ui.product

import androidx.recyclerview.widget.RecyclerView

/**
 * Holds the ProductCard as both the item view and a typed reference.
 */
internal class ProductCardViewHolder(
    val productCard: ProductCard
) : RecyclerView.ViewHolder(productCard)
