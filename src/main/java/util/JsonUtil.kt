package util

import com.google.gson.Gson

/** Objects as JSON text. */
object JsonUtil {
    @JvmStatic
    fun toJson(value: Any?): String = Gson().toJson(value)
}
