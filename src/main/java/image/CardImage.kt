package image

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** A remote picture: a box of at least 48 dp named by its description (no image loader is built). */
object CardImage {
    @Composable
    operator fun invoke(imageUrl: String, imageDescription: String, modifier: Modifier, contentScale: ContentScale) {
        RemoteImage(imageUrl, imageDescription, modifier, contentScale)
    }

    @Composable
    fun RemoteImage(imageUrl: String, contentDescription: String, modifier: Modifier, contentScale: ContentScale) {
        Box(modifier.heightIn(min = 48.dp).semantics { this.contentDescription = contentDescription })
    }
}

/** The stored-value card picture as the confirm page asks for it, with its place-holder and error pictures. */
@Composable
fun CardImage(
    imageUrl: String?,
    contentDescription: String,
    modifier: Modifier,
    contentScale: ContentScale,
    placeholder: androidx.compose.ui.graphics.painter.Painter,
    error: androidx.compose.ui.graphics.painter.Painter,
) = CardImage.RemoteImage(imageUrl ?: "", contentDescription, modifier, contentScale)
