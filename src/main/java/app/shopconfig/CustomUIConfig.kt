/*
 * Holds a Gson that the savePage and cachedPage extensions use to turn whole pages into JSON and
 * back. savePage writes under a screen/page key in the custom UI preferences file. cachedPage
 * reads the same file and key, gives null when nothing was written, and parses the JSON with
 * CustomUIPageCacheToken.
 */
package app.shopconfig

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.torlanix.data.gson.CustomUISectionDeserializer
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper

@StabilityInferred(parameters = 0)
class CustomUIConfig(context: Context) {
    private var prefsLazy = lazy { context.getSharedPreferences("com.torlanix.custom.ui.config", Context.MODE_PRIVATE) }
    private val prefs: SharedPreferences
        get() = prefsLazy.value

    /**
     * Section wrappers inside a page are built by CustomUISectionDeserializer instead of Gson's
     * reflection, so reading cached pages back relies on this instance.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(CustomUISectionWrapper::class.java, CustomUISectionDeserializer())
        .create()
}

/** Keeps the last page the server sent for [key] (screen/page), as JSON of [CustomUIConfig.gson]. */
fun CustomUIConfig.savePage(context: Context, key: String, page: com.torlanix.data.model.customui.CustomUIPageDataWrapper) =
    context.getSharedPreferences("com.torlanix.custom.ui.config", Context.MODE_PRIVATE).edit()
        .putString(key, gson.toJson(page)).apply()

/** The page kept for [key], or null when none was kept. */
fun CustomUIConfig.cachedPage(context: Context, key: String): com.torlanix.data.model.customui.CustomUIPageDataWrapper? =
    context.getSharedPreferences("com.torlanix.custom.ui.config", Context.MODE_PRIVATE).getString(key, null)
        ?.let { gson.fromJson(it, CustomUIPageCacheToken().type) }
