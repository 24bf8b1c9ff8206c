package uq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** The wallet's JSON parser on Moshi (the add-card page's form of [WalletMoshi]). */
open class JsonMoshi(builder: JsonMoshiBuilder) {
    private val moshi: Moshi = builder.moshi.build()

    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)
}

open class JsonMoshiBuilder {
    internal val moshi = Moshi.Builder()

    fun addFactory(factory: JsonAdapter.Factory) = apply { moshi.add(factory) }

    fun addAdapter(adapter: Any) = apply { moshi.add(adapter) }
}
