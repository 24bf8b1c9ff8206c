package compose

import android.content.Context
import androidx.compose.ui.graphics.Color

/** The colours of a top bar drawn in Compose: a white bar with dark text. */
class ComposeCmsColor(context: Context, tracker: Any?) {
    fun background(): Color = Color.White
    fun textColor(): Color = Color(0xFF333333)
}
