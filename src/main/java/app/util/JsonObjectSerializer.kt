package app.util

import util.JsonUtil

/** Writes an object as JSON (the JS bridge's payloads and answers). */
object JsonObjectSerializer {
    fun serialize(value: Any): String = JsonUtil.toJson(value)
}
