package app.helper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage

// The wallet page's card pictures (written from com.garravio.sdk.wallet.WalletItemRow).

/** A card's picture from [url] (coil), [loading] while it loads and [error] when it can't. */
@Composable
fun CardImage(url: String?, contentDescription: String, modifier: Modifier, loading: Painter, error: Painter, contentScale: ContentScale) =
    AsyncImage(model = url, contentDescription = contentDescription, modifier = modifier, placeholder = loading,
        error = error, fallback = error, contentScale = contentScale)

@Composable
fun rememberImagePainter(id: Int): Painter = painterResource(id)
