package app.util

import android.os.SystemClock
import android.view.View

/** How long after a handled click further clicks of the same view are ignored. */
private const val CLICK_DEBOUNCE_MS = 500L

/** Calls [onClick] for a click, ignoring clicks that follow the last handled one too closely. */
fun View.clicksOnceDebounce(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (last == 0L || now - last >= CLICK_DEBOUNCE_MS) {
            last = now
            onClick(view)
        }
    }
}
