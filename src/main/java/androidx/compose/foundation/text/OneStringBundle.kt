package androidx.compose.foundation.text

import android.os.Bundle

/** The app's merged helper (placed in this package by the build's merging): a one-entry bundle. */
object OneStringBundle {
    @JvmStatic
    fun of(key: String, value: String?): Bundle = Bundle().apply { putString(key, value) }
}
