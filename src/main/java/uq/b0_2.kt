package uq

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

/** The wallet SDK's Moshi, built from [a_2]. */
class b0_2(builder: a_2) {
    private val moshi: Moshi = builder.builder.build()

    /** The adapter for [type]. */
    fun <T> a(type: Class<T>): s_2<T> = s_2(moshi.adapter(type))

    /** Moshi's own adapter for [type] (the add-card page's form). */
    fun <T> adapter(type: Class<T>): JsonAdapter<T> = moshi.adapter(type)

    /** Moshi's builder: [a] adds an adapter object, [b] a factory. */
    class a_2 {
        val builder = Moshi.Builder()
        fun a(adapter: Any) { builder.add(adapter) }
        fun b(factory: JsonAdapter.Factory) { builder.add(factory) }
    }
}

/** A Moshi adapter: [a] reads JSON text, [c] a JSON value tree. */
class s_2<T>(internal val adapter: JsonAdapter<T>) {
    fun a(json: String): T? = adapter.fromJson(json)
    fun c(value: Any?): T? = adapter.fromJsonValue(value)

    /** Writes [value] as a JSON value tree into [writer]. */
    fun g(writer: x_2, value: T) {
        writer.i[0] = adapter.toJsonValue(value)
        writer.a = 1
        writer.b[0] = 7
    }
}

/**
 * An in-memory JSON writer: [a] is its open-scope count, [b] the scopes (7 = a
 * closed document), [i] the written value tree; [s_2.g] writes a whole value into it.
 */
class x_2 {
    var a = 0
    val b = IntArray(32)
    val i = arrayOfNulls<Any>(32)
}
