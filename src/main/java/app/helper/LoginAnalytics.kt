package app.helper

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.MutableLiveData

/** Tracking of the favourites list a member sees (logs the count). */
class LoginAnalytics(private val activity: Context?) {
    fun track(list: List<*>?) {
        Log.i("LoginAnalytics", "favourites shown: ${list?.size ?: 0} on ${activity?.javaClass?.simpleName}")
    }

    /** For product cards: the sale pages the member put on the favourite (trace) list on this device, keyed by id. */
    val preferences: SharedPreferences
        get() = requireNotNull(activity).applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    val favoriteIds: Set<String> get() = preferences.all.keys

    fun add(salePageId: Int) {
        preferences.edit().putBoolean(salePageId.toString(), true).apply()
        notifyChanged()
    }

    /** Tells the followers of [changes] that the list changed. */
    fun notifyChanged() {
        changes.postValue(favoriteIds)
    }

    companion object {
        private const val PREFS = "com.torlanix.favorite.ids"

        /** The favourite ids after each change. */
        @JvmStatic
        val changes = MutableLiveData<Set<String>>()
    }
}
