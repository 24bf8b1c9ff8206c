package cms

import com.google.gson.Gson

/** Reads the raw JSON attributes of CMS entries. */
object CmsAttributes {
    @JvmField
    val gson = Gson()
}
