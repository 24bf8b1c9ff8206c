package json

import com.google.gson.Gson

/** The shared Gson instance for JSON kept in preferences. */
object GsonProvider {
    @JvmField
    val gson: Gson = Gson()
}
