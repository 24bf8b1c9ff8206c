package wq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Moshi's Kotlin reflection adapters. */
class KotlinReflectAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
