/*
 * Collapses the current selections of all filter groups into one SelectedCouponFilter and hands it
 * to the view model's submit listener.
 */
package app.coupon.filter

import com.torlanix.data.model.cytero.v2.CouponChannel
import com.torlanix.data.model.cytero.v2.CouponSort
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterOption
import com.torlanix.module.coupon.uiv2.main.filter.data.SelectedCouponFilter

class ApplyFilterAction(val viewModel: FilterViewModel) : () -> Unit {
    override fun invoke() {
        // With a null submitListener the safe call skips the whole argument, so no filter is built
        // at all.
        viewModel.submitListener?.onSubmit(
            viewModel.groups.value.let { groups ->
                var type = CouponType.All
                var typeId = 0L
                var channel = CouponChannel.All
                var amount = 0L
                var sort = CouponSort.UsingCloseToFar
                // Groups and options are read in list order and each selected one overwrites its
                // kind, so the last wins; e.g. Type A then Type B both selected yields B's type
                // and typeId.
                for (group in groups) {
                    for (option in group.options) {
                        if (option.isSelected) {
                            when (option) {
                                is CouponFilterOption.Channel -> {
                                    channel = option.channel
                                }
                                is CouponFilterOption.Type -> {
                                    type = option.type
                                    typeId = option.typeId
                                }
                                is CouponFilterOption.Sort -> {
                                    sort = option.sort
                                }
                                is CouponFilterOption.Amount -> {
                                    amount = option.amount
                                }
                            }
                        }
                    }
                }
                SelectedCouponFilter(
                    type = type,
                    channel = channel,
                    sort = sort,
                    typeId = typeId,
                    amount = amount
                )
            }
        )
    }
}
