package app.token

import android.content.Context
import app.callbacks.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * The token this installation is registered under for notifications. It is made once and kept in
 * the "com.torlanix.device" preferences.
 */
class FetchDeviceToken {
    suspend fun fetch(): String = withContext(Dispatchers.IO) {
        val prefs = AppContextHolder.context.getSharedPreferences("com.torlanix.device", Context.MODE_PRIVATE)
        prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).commit() }
    }

    private companion object {
        const val KEY = "device_token"
    }
}
