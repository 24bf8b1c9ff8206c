package com.torlanix.data.model.salepagev2info

/**
 * Kind of a sale page: Normal pages are opened by numeric id, Hidden pages only by their code.
 */
enum class SalePageKindDef {
    Normal,
    Hidden;

    companion object {
        /** The kind named by [value] (case-insensitive); Normal for null or an unknown name. */
        @JvmStatic
        fun from(value: String?): SalePageKindDef =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Normal
    }
}
