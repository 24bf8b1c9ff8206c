package wq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Moshi's Kotlin class adapters (the add-card page's form of [KotlinReflectAdapterFactory]). */
open class JsonAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
