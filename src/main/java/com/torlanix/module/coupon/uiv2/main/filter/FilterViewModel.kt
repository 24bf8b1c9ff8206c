/*
 * Holds the coupon filter sheet's state as Compose state, so a composition that reads it redraws
 * when it changes. launchFilter stores the submit listener, the server setting and the default
 * filter. It then rebuilds the groups through restore and raises the launch flag last. restore
 * turns each server group into a CouponFilterGroup by passing its options through optionOf.
 * Options with an unknown key or value are dropped, and so is any group left with none. The
 * selected flags come from the filter passed to restore.
 */
package com.torlanix.module.coupon.uiv2.main.filter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponFilterSetting
import com.torlanix.data.model.cytero.v2.CouponFilterSettingOption
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterGroup
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterOption
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterSubmitListener
import com.torlanix.module.coupon.uiv2.main.filter.data.FilterLaunchState
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter

/** The coupon filter sheet's state, shared by the centre's tabs. */
class FilterViewModel : ViewModel() {
    /**
     * groups and launchState return these same state objects as read-only State, so reads through
     * either side see every write.
     */
    val mutableGroups: MutableState<List<CouponFilterGroup>> = mutableStateOf(emptyList())
    val groups: State<List<CouponFilterGroup>> get() = mutableGroups
    /**
     * Starts at DoNothing; only launchFilter in this class writes it, and nothing here sets it
     * back.
     */
    val mutableLaunchState: MutableState<FilterLaunchState> = mutableStateOf(FilterLaunchState.DoNothing)
    val launchState: State<FilterLaunchState> get() = mutableLaunchState
    /**
     * Set by launchFilter; restoreSetting and defaultFlags keep the setting and default filter of
     * the last launch.
     */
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
        // The current filter, not defaultFilter, picks the selected chips: a selected sort of X
        // marks the Sort option whose value is X's name.
        restore(setting, selectedFilter)
        // Raised after the groups are replaced, so the sheet shown on Launch already sees the new
        // groups.
        mutableLaunchState.value = FilterLaunchState.Launch
    }

    /** The groups of [setting] under the server's titles and names, with the options of [defaultOptionFlags] selected. */
    fun restore(setting: CouponFilterSetting, defaultOptionFlags: SelectedCouponFilter) {
        val groups = ArrayList<CouponFilterGroup>()
        for (group in setting.groups) {
            // mapNotNull drops every option optionOf rejects: a group keyed "Color" yields no
            // options and is skipped below.
            val options = group.options.mapNotNull { optionOf(group.key, it, defaultOptionFlags) }
            if (options.isNotEmpty()) groups.add(CouponFilterGroup(group.title ?: "", options))
        }
        // A new list replaces the old one whole, which is what makes readers of groups redraw.
        mutableGroups.value = groups
    }

    /** [option] of a group of [key] (Type, Channel or Sort), or null for a key or value the app does not know. */
    private fun optionOf(key: String?, option: CouponFilterSettingOption, flags: SelectedCouponFilter): CouponFilterOption? {
        // A missing name becomes an empty label.
        val name = option.name ?: ""
        // Keys match exactly and case-sensitively; a Type's typeId is always 0 here.
        return when (key) {
            "Type" -> CouponType.from(option.value)?.let { CouponFilterOption.Type(it, name, 0L, it == flags.type) }
            "Channel" -> CouponChannel.entries.firstOrNull { it.name == option.value }?.let { CouponFilterOption.Channel(it, name, it == flags.channel) }
            "Sort" -> CouponSort.entries.firstOrNull { it.name == option.value }?.let { CouponFilterOption.Sort(it, name, it == flags.sort) }
            else -> null
        }
    }
}
