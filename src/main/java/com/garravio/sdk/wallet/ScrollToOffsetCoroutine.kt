/*
 * Suspends while it scrolls a Compose ScrollState to the offset, truncated toward zero.
 */
package com.garravio.sdk.wallet

import androidx.compose.foundation.ScrollState

suspend fun scrollToOffset(scrollState: ScrollState, offset: Float) {
    scrollState.scrollTo(offset.toInt())
}
