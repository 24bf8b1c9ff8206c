package virtualproduct

import android.content.Context
import com.torlanix.R

/** How a virtual product (VirtualProductDisplayTypeDef) is delivered: an electronic voucher or an NFT. */
enum class VirtualProductDisplayType {
    EVoucher,
    NFT;

    companion object {
        /** The type named [value] (case-insensitive); null for none or an unknown name. */
        @JvmStatic
        fun from(value: String?): VirtualProductDisplayType? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}

/** The product-page tag that names this delivery. */
fun VirtualProductDisplayType.getDisplayText(context: Context): String? = when (this) {
    VirtualProductDisplayType.EVoucher -> context.getString(R.string.product_tag_virtual_evoucher)
    VirtualProductDisplayType.NFT -> context.getString(R.string.product_tag_virtual_nft)
}
