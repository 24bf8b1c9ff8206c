/*
 * Shows the coupon filter panel in a modal bottom sheet tied to the view model. Option clicks,
 * apply, restore and dismiss each go to a small action object. The sheet opens when the view
 * model's launch state asks for it.
 */
package app.coupon.filter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import bottomsheet.BottomSheetView
import kotlinx.coroutines.launch
import com.torlanix.module.coupon.uiv2.main.filter.FilterViewModel
import com.torlanix.module.coupon.uiv2.main.filter.data.FilterLaunchState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CouponFilterDialog(filterViewModel: FilterViewModel) {
    // Starts hidden; half-expanded is refused, so the sheet is only hidden or fully expanded.
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = NotHalfExpandedCheck
    )
    val scope = rememberCoroutineScope()
    BottomSheetView(state) {
        FilterPanel(
            modifier = Modifier.fillMaxWidth(),
            groups = filterViewModel.groups.value,
            onOptionClick = OptionSelectHandler(filterViewModel),
            applyClick = ApplyFilterAction(filterViewModel),
            restoreClick = RestoreFilterAction(filterViewModel),
            onDismiss = LaunchHideSheetAction(scope, state)
        )
    }
    // Reruns whenever launchState changes. On Launch it starts the show animation and at once sets
    // the state back to DoNothing, so a later Launch changes the key again and reopens the sheet.
    LaunchedEffect(filterViewModel.launchState.value) {
        if (filterViewModel.launchState.value == FilterLaunchState.Launch) {
            scope.launch { state.show() }
            filterViewModel.mutableLaunchState.value = FilterLaunchState.DoNothing
        }
    }
}
