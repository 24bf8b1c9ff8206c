/*
 * Keeps the member's last chosen store, and where it was chosen, in one private preferences file
 * with one key per value. Each setter writes a single key through apply, and each getter reads
 * that key again on every access. getInstance wraps the application context's preferences on each
 * call, so instances hold no state of their own.
 */
package store

import android.content.Context
import android.content.SharedPreferences

/**
 * The store the member last chose and where it was chosen (named by
 * app.category.ui.PickupMapClickListener's pickup-map branch): kept in the app's preferences.
 */
class StoreSelectionPrefs private constructor(private val prefs: SharedPreferences) {

    /**
     * apply puts the value in memory at once and writes it to disk in the background, so a getter
     * right after sees the new value.
     */
    fun setSource(source: String?) = prefs.edit().putString(KEY_SOURCE, source).apply()
    fun setStoreId(storeId: Int) = prefs.edit().putInt(KEY_STORE_ID, storeId).apply()
    fun setStoreName(storeName: String?) = prefs.edit().putString(KEY_STORE_NAME, storeName).apply()
    fun setStoreAddress(storeAddress: String?) = prefs.edit().putString(KEY_STORE_ADDRESS, storeAddress).apply()

    val source: String? get() = prefs.getString(KEY_SOURCE, null)
    /**
     * With nothing stored this returns 0, so a stored 0 cannot be told apart from no choice.
     */
    val storeId: Int get() = prefs.getInt(KEY_STORE_ID, 0)
    val storeName: String? get() = prefs.getString(KEY_STORE_NAME, null)
    val storeAddress: String? get() = prefs.getString(KEY_STORE_ADDRESS, null)

    companion object {
        // Renaming the file or any key leaves values that were saved earlier unread.
        private const val NAME = "com.torlanix.store.selection"
        private const val KEY_SOURCE = "source"
        private const val KEY_STORE_ID = "storeId"
        private const val KEY_STORE_NAME = "storeName"
        private const val KEY_STORE_ADDRESS = "storeAddress"

        @JvmStatic
        fun getInstance(context: Context): StoreSelectionPrefs =
            StoreSelectionPrefs(context.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE))
    }
}
