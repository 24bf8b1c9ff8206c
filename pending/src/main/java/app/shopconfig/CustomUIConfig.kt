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
     * Section wrappers go through CustomUISectionDeserializer. A plain Gson would not use it, so
     * parse custom UI pages with this instance.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(CustomUISectionWrapper::class.java, CustomUISectionDeserializer())
        .create()
}
