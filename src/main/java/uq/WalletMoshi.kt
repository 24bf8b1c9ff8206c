package uq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** The wallet SDK's Moshi, built from [Builder]. */
class WalletMoshi(builder: Builder) {
    private val moshi: Moshi = builder.builder.build()

    /** The adapter for [type]. */
    fun <T> adapterFor(type: Class<T>): MoshiAdapter<T> = MoshiAdapter(moshi.adapter(type))

    /** Moshi's own adapter for [type] (the add-card page's form). */
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    /** Moshi's builder: [addAdapter] adds an adapter object, [addFactory] a factory. */
    class Builder {
        val builder = Moshi.Builder()
        fun addAdapter(adapter: Any) { builder.add(adapter) }
        fun addFactory(factory: JsonAdapter.Factory) { builder.add(factory) }
    }
}

/** A Moshi adapter: [fromJson] reads JSON text, [fromJsonValue] a JSON value tree. */
class MoshiAdapter<T>(internal val adapter: JsonAdapter<T>) {
    fun fromJson(json: String): T? = adapter.fromJson(json)
    fun fromJsonValue(value: Any?): T? = adapter.fromJsonValue(value)

    /** Writes [value] as a JSON value tree into [writer]. */
    fun writeTo(writer: ValueTreeWriter, value: T) {
        writer.values[0] = adapter.toJsonValue(value)
        writer.stackSize = 1
        writer.scopes[0] = 7
    }
}

/**
 * An in-memory JSON writer: [stackSize] is its open-scope count, [scopes] the scopes (7 = a
 * closed document), [values] the written value tree; [MoshiAdapter.writeTo] writes a whole value into it.
 */
class ValueTreeWriter {
    var stackSize = 0
    val scopes = IntArray(32)
    val values = arrayOfNulls<Any>(32)
}
