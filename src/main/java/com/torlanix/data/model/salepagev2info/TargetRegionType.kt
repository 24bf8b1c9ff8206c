package com.torlanix.data.model.salepagev2info

/** Where a promotion applies (TargetRegionTypeDef): everywhere, or a country or region only. */
enum class TargetRegionType {
    All,
    CountryRegion;

    companion object {
        /** The type named [value]; All for null or an unknown name. */
        @JvmStatic
        fun from(value: String?): TargetRegionType = values().firstOrNull { it.name == value } ?: All
    }
}
