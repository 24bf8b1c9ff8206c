package json

import com.google.gson.Gson

/** The shared Gson instance for JSON kept in preferences. */
object GsonProvider {
    @JvmField
    val gson: Gson = Gson()

    /** The sale page [salePageId] as an analytics item. */
    @JvmStatic
    fun salePageItem(salePageId: String): android.os.Bundle = android.os.Bundle().apply { putString("item_id", salePageId) }
}
