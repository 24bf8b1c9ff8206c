package com.torlanix.module.coupon.uiv2.main.filter.data

import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType

/** One option of the filter sheet. */
sealed class CouponFilterOption {
    abstract val isSelected: Boolean
    /** The chip's text: for a channel, type or sort, the name the server gives it. */
    abstract val label: String

    data class Channel(val channel: CouponChannel, override val label: String, override val isSelected: Boolean = false) : CouponFilterOption()

    data class Type(val type: CouponType, override val label: String, val typeId: Long = 0L, override val isSelected: Boolean = false) : CouponFilterOption()

    data class Sort(val sort: CouponSort, override val label: String, override val isSelected: Boolean = false) : CouponFilterOption()

    data class Amount(val amount: Long, override val isSelected: Boolean = false) : CouponFilterOption() {
        override val label: String get() = amount.toString()
    }

    /** The option is one of [group]'s. */
    fun belongsTo(group: CouponFilterGroup): Boolean = group.options.any { matches(it) || it::class == this::class }

    /** The same option, whatever its selection. */
    fun matches(other: CouponFilterOption): Boolean = withSelected(false) == other.withSelected(false)

    fun withSelected(selected: Boolean): CouponFilterOption = when (this) {
        is Channel -> copy(isSelected = selected)
        is Type -> copy(isSelected = selected)
        is Sort -> copy(isSelected = selected)
        is Amount -> copy(isSelected = selected)
    }
}
