package cache

import android.content.Context
import app.callbacks.AppContextHolder

/** The app context as the category cache holds it (device info). */
class CategoryCache private constructor(@JvmField val appContext: Context) {
    companion object {
        @JvmStatic
        fun getInstance(): CategoryCache = CategoryCache(AppContextHolder.context)
    }
}
