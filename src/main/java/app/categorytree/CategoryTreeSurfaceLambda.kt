/*
 * Shows the category tree screen on a surface and connects its confirm and dismiss actions back to
 * the hosting bottom sheet fragment. Confirming reads the view model's current selection, passes
 * it to the fragment's selection callback when both are present, and then closes the sheet.
 */
package app.categorytree

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import com.torlanix.categorytree.CategoryTreeBottomSheetDialogFragment
import com.torlanix.categorytree.CategoryTreeScreen

/**
 * Material surface with rounded top corners hosting the category tree screen. Nested scrolling
 * is bridged to the hosting view system.
 */
@Composable
fun CategoryTreeSurfaceLambda(fragment: CategoryTreeBottomSheetDialogFragment, title: String) {
    Surface(
        modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        shape = RoundedCornerShape(topStart = 5.dp, topEnd = 5.dp),
    ) {
        // The sheet closes on confirm even with nothing selected; the selection callback is simply
        // skipped in that case.
        CategoryTreeScreen(
            viewModel = fragment.treeViewModel.value,
            title = title,
            onConfirmSelectedCategory = {
                val selected = fragment.treeViewModel.value.selectedItem.value
                selected?.let { fragment.onCategorySelected?.invoke(it) }
                fragment.dismiss()
            },
            onDismissDialog = { fragment.dismiss() },
        )
    }
}
