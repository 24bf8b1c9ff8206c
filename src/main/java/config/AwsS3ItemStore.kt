package config

import android.content.SharedPreferences
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import json.GsonProvider

/** A file the shop keeps on its S3 storage: its key and the URL it is served from. */
data class AwsS3Item(
    @SerializedName("Key") val key: String = "",
    @SerializedName("Url") val url: String = ""
)

/** The S3 files list kept as JSON in [preferences]. */
class AwsS3ItemStore(private val preferences: SharedPreferences) {
    var awsS3Items: List<AwsS3Item>
        get() = preferences.getString(KEY_FILES, null)?.let {
            GsonProvider.gson.fromJson<List<AwsS3Item>>(it, object : TypeToken<List<AwsS3Item>>() {}.type)
        } ?: emptyList()
        set(value) = preferences.edit().putString(KEY_FILES, GsonProvider.gson.toJson(value)).apply()

    private companion object {
        const val KEY_FILES = "com.torlanix.awss3.files"
    }
}

/** The S3 items list as JSON, in the "com.torlanix.awss3" preferences. */
class AwsS3Preferences(private val preferences: SharedPreferences) {
    var itemsJson: String?
        get() = preferences.getString("items_json", null)
        set(value) = preferences.edit().putString("items_json", value).apply()
}
