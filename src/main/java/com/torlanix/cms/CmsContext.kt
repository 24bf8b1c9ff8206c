package com.torlanix.cms

import android.content.Context
import app.callbacks.AppContextHolder
import json.GsonProvider

/**
 * The CMS look of the shop: theme colours and global styles merged from the welcome data, and the
 * member-card styles. Styles are kept in memory and in the "com.torlanix.cms" preferences.
 */
class CmsContext private constructor() {

    private val settings = LinkedHashMap<String, Any?>()

    /** Adds [styles] on top of the current settings; a null map changes nothing. */
    @Synchronized
    fun mergeSettings(styles: Map<String, Any?>?) {
        if (styles == null) return
        settings.putAll(styles)
        prefs().edit().putString("settings", GsonProvider.gson.toJson(settings)).apply()
    }

    @Synchronized
    fun getSetting(key: String): Any? = settings[key]

    fun saveMemberCardStyles(styles: Map<String, Any?>) {
        prefs().edit().putString("member_card_styles", GsonProvider.gson.toJson(styles)).apply()
    }

    private fun prefs() = AppContextHolder.context.getSharedPreferences("com.torlanix.cms", Context.MODE_PRIVATE)

    companion object {
        private val context = CmsContext()

        @JvmStatic
        fun getInstance(): CmsContext = context
    }
}
