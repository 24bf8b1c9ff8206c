/*
 * Draws one password icon per lazy-row position, tinted with tintColor. Icons at positions below
 * unlockedCount are fully opaque and the rest are dimmed.
 */
package app.wallet.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

class UnlockedItemIcon(private val unlockedCount: Int, private val tintColor: Int) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        Image(
            painter = painterResource(id = DrawableIds.icon_wallet_password),
            contentDescription = "",
            alpha = if (index < unlockedCount) 1f else 0.4f,
            colorFilter = ColorFilter.tint(Color(tintColor))
        )
    }
}
