/*
 * The Gson-serialized message sent to the page, holding an event type, any JSON data and an
 * optional request code; the second constructor leaves the code null.
 */
package app.webjs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class JsTaskPayload(
    @SerializedName("eventType")
    val eventType: String,

    @SerializedName("data")
    val data: JsonElement,

    @SerializedName("requestCode")
    val requestCode: String? = null
) {
    constructor(
        eventType: String,
        data: JsonObject
    ) : this(eventType = eventType, data = data, requestCode = null)
}
