/*
 * Renders the card at the given index of the list as a CreditCardManageItem, passing the theme's
 * primary value as its index argument.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
internal fun LazyItemScope.LazyItemContent(
    index: Int,
    items: List<ManagedCreditCard>,
    theme: PayOfflineTheme,
    onSelect: (ManagedCreditCard) -> Unit,
    onRetry: (ManagedCreditCard) -> Unit,
    onDismiss: (ManagedCreditCard) -> Unit
) {
    val item = items[index]
    // onRetry becomes the item-click handler and onDismiss the delete handler.
    CreditCardManageItem(
        entry = item,
        index = theme.primary,
        onSetDefaultClick = onSelect,
        onItemClick = onRetry,
        onDeleteClick = onDismiss
    )
}
