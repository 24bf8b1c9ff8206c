package lp

import android.view.View

/**
 * The views a Compose list made for its items (`AndroidView` factories), kept so that a view that
 * left the list is used again for the next item instead of a new one being made.
 */
class ViewCollection {
    private val views = mutableListOf<View>()

    /**
     * A kept view that no parent holds any more, or a new one from [factory] (then kept). With
     * [removeOnEmpty] a reused view leaves the collection until it is made again; otherwise it
     * stays kept.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getOrCreate(removeOnEmpty: Boolean, factory: () -> T): T {
        val free = views.firstOrNull { it.parent == null } as? T
        if (free != null) {
            if (removeOnEmpty) views.remove(free)
            return free
        }
        return factory().also { views.add(it) }
    }
}
