package shortlink

import com.google.gson.annotations.SerializedName

/** Asks for a short form of [longUrl]. */
class ShortLinkRequest(@SerializedName("LongUrl") val longUrl: String?)
