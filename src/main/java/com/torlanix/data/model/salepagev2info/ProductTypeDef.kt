package com.torlanix.data.model.salepagev2info

/** What a sale page sells: goods that ship, or a virtual product (voucher, NFT, ...). */
enum class ProductTypeDef {
    Normal,
    Virtual;

    companion object {
        /** The type named [value] (case-insensitive); Normal for null or an unknown name. */
        @JvmStatic
        fun from(value: String?): ProductTypeDef =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Normal
    }
}
