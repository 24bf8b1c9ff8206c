/*
 * Exposes the Gson from GsonProvider as a JVM-static field on the companion.
 */
package app.data.json

import json.GsonProvider
import com.google.gson.Gson

internal class GsonHolder(val raw: Any) {
    companion object {

        @JvmStatic
        val gson: Gson = GsonProvider.gson
    }
}
