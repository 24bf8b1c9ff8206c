package com.torlanix.data.model.cytero.v2

import com.google.gson.annotations.SerializedName

/** Which filter groups the coupon filter sheet offers, as a coupon list's answer writes them (FilterSetting). */
data class CouponFilterSetting(
    @SerializedName("Groups") val groups: List<CouponFilterSettingGroup> = emptyList(),
)

/** One group: what it filters ([key]: Type, Channel or Sort), its title and its options. */
data class CouponFilterSettingGroup(
    @SerializedName("Key") val key: String? = null,
    @SerializedName("Title") val title: String? = null,
    @SerializedName("Options") val options: List<CouponFilterSettingOption> = emptyList(),
)

/** One option: the name shown and the value the filter matches on (a [CouponType], [CouponChannel] or [CouponSort] name). */
data class CouponFilterSettingOption(
    @SerializedName("Name") val name: String? = null,
    @SerializedName("Value") val value: String? = null,
)
