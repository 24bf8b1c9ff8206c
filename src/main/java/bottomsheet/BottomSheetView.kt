package bottomsheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A modal bottom sheet over the screen (app.coupon.filter.CouponFilterDialog): [content] in the sheet of [state]. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomSheetView(state: ModalBottomSheetState, content: @Composable ColumnScope.() -> Unit) {
    ModalBottomSheetLayout(sheetContent = content, modifier = Modifier.fillMaxSize(), sheetState = state) {}
}
