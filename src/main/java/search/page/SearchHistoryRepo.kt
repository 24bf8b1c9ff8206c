/*
 * Keeps recent search queries as one JSON array of strings in private shared preferences. Reads
 * parse the stored string with Gson, and each write rewrites the whole array.
 */
package search.page

import android.content.Context
import com.google.gson.reflect.TypeToken
import json.GsonProvider
import app.preference.PreferenceProperty

class SearchHistoryRepo(context: Context) {

    private val preferencesLazy = lazy { context.getSharedPreferences("com.torlanix.searchview.searchResult", Context.MODE_PRIVATE) }
    private val historyPref = PreferenceProperty(preferencesLazy.value, "historyItem", "")
    private var historyMergedString by historyPref

    fun getHistory(): ArrayList<String> {
        val string = historyMergedString
        val type = object : TypeToken<ArrayList<String>>() {}.type
        // Gson returns null for empty input, so a history that was never written comes back as an
        // empty list.
        return GsonProvider.gson.fromJson<ArrayList<String>>(string, type) ?: arrayListOf()
    }

    fun addHistory(query: String) {
        val historyArray = getHistory()
        // A repeated query is moved to the newest end instead of being stored twice.
        if (historyArray.contains(query)) {
            historyArray.remove(query)
        }
        historyArray.add(query)
        // keep only the ten most recent entries
        if (historyArray.size > 10) {
            // Adding an eleventh entry drops index 0, which is the oldest query.
            historyArray.removeAt(0)
        }
        historyMergedString = GsonProvider.gson.toJson(historyArray)
    }
}
