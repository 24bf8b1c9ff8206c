package checksumstate

import android.content.Context

/** The checksum screen's saved button state; nothing is kept between screens, so it loads as new. */
class ButtonState(val context: Context) {
    fun load(): ButtonState = this
}
