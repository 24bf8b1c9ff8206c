package appsettings

import app.shopconfig.AppConfig
import media.MediaType
import module.ModuleType

/**
 * A snapshot of the shop's module settings the side menu reads; [sync] takes a new snapshot
 * after the settings may have changed.
 */
class AppSettings private constructor() {
    private var media: Set<MediaType> = readMedia()

    /** Reads the settings again. */
    fun sync() {
        media = readMedia()
    }

    private fun readMedia(): Set<MediaType> = MediaType.values().filter {
        AppConfig.isModuleEnabled(ModuleType.valueOf(it.name))
    }.toSet()

    companion object {
        private val settings = AppSettings()

        @JvmStatic
        fun instance(): AppSettings = settings

        /** The info-module media types the shop has on, as of the last [sync]. */
        @JvmStatic
        val mediaSettings: Set<MediaType>
            get() = settings.media
    
        /** The shop's market code (e.g. "TW", "MY"), as CountryType reads it. */
        @JvmStatic
        fun getCountryCode(): String = AppConfig.regionCode
    }
}
