/*
 * Builds the coupon filter's content as a padded column. Each filter group gets its name and a
 * horizontally scrolling row of option chips, followed by a row with the Restore and Apply texts.
 * Clicks go through small callable wrappers that bind an option or take two actions. The only
 * state the composable holds is each row's remembered scroll position.
 */
package app.coupon.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torlanix.R
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterGroup
import com.torlanix.module.coupon.uiv2.main.filter.data.CouponFilterOption

/**
 * The coupon filter sheet's content ([CouponFilterDialog]): each group's name and
 * its options as [FilterChip]s (a tap goes to [onOptionClick]), then Restore and Apply; Apply also
 * closes the sheet ([onDismiss]).
 */
@Composable
fun FilterPanel(
    modifier: Modifier = Modifier,
    groups: List<CouponFilterGroup>,
    onOptionClick: (CouponFilterOption) -> Unit,
    applyClick: () -> Unit,
    restoreClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column(modifier.padding(16.dp)) {
        for (group in groups) {
            Text(group.name, Modifier.padding(vertical = 8.dp))
            // Each group's row remembers its own scroll state, so a long option list scrolls
            // sideways on its own.
            Row(Modifier.horizontalScroll(rememberScrollState())) {
                for (option in group.options) {
                    // InvokeWithOption binds this option, so the tap reports which chip was
                    // pressed. Padding comes before clickable, so the 8dp gap after each chip is
                    // outside its tap area.
                    FilterChip(Modifier.padding(end = 8.dp).clickable(onClick = InvokeWithOption(onOptionClick, option)), option.label, option.isSelected)
                }
            }
        }
        Row(Modifier.padding(top = 16.dp)) {
            // Clickable comes before padding here, so the 8dp padding is inside the tap target,
            // unlike the chips' gap.
            Text(stringResource(R.string.coupon_filter_restore), Modifier.clickable(onClick = InvokeAction(restoreClick)).padding(8.dp))
            // Apply's wrapper is given both applyClick and onDismiss, so one tap applies the
            // filter and also closes the sheet.
            Text(stringResource(R.string.coupon_filter_apply), Modifier.clickable(onClick = InvokePairAction(applyClick, onDismiss)).padding(8.dp))
        }
    }
}
