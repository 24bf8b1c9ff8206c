/*
 * Draws a stored value card image at a fixed height and calls onClick when it is tapped. CardImage
 * loads the item's image URL and uses the default member-card drawable as both the placeholder and
 * the error image. The image is scaled to fill the given height.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import image.CardImage

@Composable
internal fun StoredValueCardComposable(
    item: StoredValueCardItem,
    height: Dp,
    onClick: () -> Unit
) {
    val image = item.imageUrl
    val modifier = Modifier
        .height(height)
        .itemClickable({ onClick() }, true)
    val default = painterResource(DrawableIds.member_card_default)
    CardImage.show(
        imageUrl = image,
        contentDescription = "",
        modifier = modifier,
        placeHolder = default,
        error = painterResource(DrawableIds.member_card_default),
        contentScale = ContentScale.FillHeight
    )
}
