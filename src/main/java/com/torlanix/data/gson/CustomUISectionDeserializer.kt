package com.torlanix.data.gson

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import java.lang.reflect.Type

/** Reads one section of a custom UI page with a plain Gson (its base info field by field). */
class CustomUISectionDeserializer : JsonDeserializer<CustomUISectionWrapper> {
    private val plain = Gson()

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): CustomUISectionWrapper =
        plain.fromJson(json, CustomUISectionWrapper::class.java)
}
