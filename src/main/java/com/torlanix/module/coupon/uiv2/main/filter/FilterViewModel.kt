package com.torlanix.module.coupon.uiv2.main.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterGroup
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterOption
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterSubmitListener
import com.torlanix.module.coupon.uiv2.main.filter.data.FilterLaunchState
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter

/** The coupon filter sheet's state, shared by the centre's tabs. */
class FilterViewModel : ViewModel() {
    val mutableGroups: MutableState<List<CouponFilterGroup>> = mutableStateOf(emptyList())
    val groups: State<List<CouponFilterGroup>> get() = mutableGroups
    val mutableLaunchState: MutableState<FilterLaunchState> = mutableStateOf(FilterLaunchState.DoNothing)
    val launchState: State<FilterLaunchState> get() = mutableLaunchState
    var submitListener: CouponFilterSubmitListener? = null
    var restoreSetting: CouponFilterSetting? = null
    var defaultFlags: SelectedCouponFilter = SelectedCouponFilter()

    fun launchFilter(
        selectedFilter: SelectedCouponFilter,
        setting: CouponFilterSetting,
        defaultFilter: SelectedCouponFilter,
        submitListener: CouponFilterSubmitListener,
    ) {
        this.submitListener = submitListener
        restoreSetting = setting
        defaultFlags = defaultFilter
        restore(setting, selectedFilter)
        mutableLaunchState.value = FilterLaunchState.Launch
    }

    /** The groups of [setting], with the options of [defaultOptionFlags] selected. */
    fun restore(setting: CouponFilterSetting, defaultOptionFlags: SelectedCouponFilter) {
        val groups = ArrayList<CouponFilterGroup>()
        if (setting.types.isNotEmpty()) groups.add(CouponFilterGroup("type", setting.types.map { CouponFilterOption.Type(it, 0L, it == defaultOptionFlags.type) }))
        if (setting.channels.isNotEmpty()) groups.add(CouponFilterGroup("channel", setting.channels.map { CouponFilterOption.Channel(it, it == defaultOptionFlags.channel) }))
        if (setting.sorts.isNotEmpty()) groups.add(CouponFilterGroup("sort", setting.sorts.map { CouponFilterOption.Sort(it, it == defaultOptionFlags.sort) }))
        mutableGroups.value = groups
    }

    companion object {
        /** The groups the centre's lists offer. */
        val defaultSetting = CouponFilterSetting(
            types = com.torlanix.data.model.cytero.v2.CouponType.entries,
            channels = CouponChannel.entries,
            sorts = CouponSort.entries,
        )
    }
}
