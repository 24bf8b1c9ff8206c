/*
 * Makes a clicked option the selection within its own group and publishes the rebuilt group list
 * to the view model.
 */
package app.coupon.filter

import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterGroup
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterOption

class OptionSelectHandler(val viewModel: FilterViewModel) : (CouponFilterOption) -> Unit {
    override fun invoke(option: CouponFilterOption) {
        // Other groups are kept as the same objects. In the option's group every option is
        // rebuilt, selected only if it matches, so clicking a selected option keeps it selected.
        val newState = viewModel.groups.value.map { group ->
            if (option.belongsTo(group)) {
                CouponFilterGroup(
                    name = group.name,
                    options = group.options.map { groupOption ->
                        if (option.matches(groupOption)) {
                            groupOption.withSelected(true)
                        } else {
                            groupOption.withSelected(false)
                        }
                    }
                )
            } else {
                group
            }
        }
        viewModel.mutableGroups.value = newState
    }
}
