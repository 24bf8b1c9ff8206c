package app.typeface

import android.content.Context
import android.graphics.Typeface

/** The typeface the app's icon glyphs (e.g. the cart icon) are drawn in: the system's default. */
object IconTypefaces {
    @JvmStatic
    fun getIconTypeface(context: Context): Typeface = Typeface.DEFAULT
}
