package com.google.android.exoplayer2.offline

import com.google.gson.Gson

/**
 * The app's JSON reader of JS-bridge messages (app helper placed in this package): [fromJson] reads
 * [json] as [type]; the name and the second copy of the text are what the callers pass along.
 */
object JsBridgeJson {
    @JvmStatic
    fun <T> fromJson(json: String, name: String, text: String, type: Class<T>): T = Gson().fromJson(json, type)
}
