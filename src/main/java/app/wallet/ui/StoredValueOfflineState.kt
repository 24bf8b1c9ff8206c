/*
 * Holds the display state for offline paying; each field defaults to null, false or a refresh that
 * does nothing.
 */
package app.wallet.ui

import androidx.compose.ui.graphics.ImageBitmap

data class StoredValueOfflineState(
    val payCode: String? = null,
    val payImage: ImageBitmap? = null,
    val countdown: String? = null,
    val canRegeneratePayCode: Boolean = false,
    val cardsState: StoredValueCardsState? = null,
    val onRefresh: () -> Unit = {},
)
