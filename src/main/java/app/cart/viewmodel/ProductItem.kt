package app.cart.viewmodel

import com.torlanix.data.model.salepagev2info.SalePageKindDef
import java.math.BigDecimal

/**
 * One product as a card shows it: sale page id, title, pictures and price; a hidden sale page
 * (kind) is named by its display id.
 */
data class ProductItem(
    val salePageId: Int,
    val title: String,
    val imageList: List<String>,
    val picUrl: String,
    val price: BigDecimal,
    val kind: SalePageKindDef = SalePageKindDef.Normal,
    /** Shown instead of the id for a hidden sale page. */
    val displayId: String? = null,
)
