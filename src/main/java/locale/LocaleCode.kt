package locale

/** The wallet SDK's languages. */
enum class LocaleCode(val value: String, val languageCode: String, val countryCode: String) {
    EN_US("en-US", "en", "US"),
    ZH_TW("zh-TW", "zh", "TW"),
    ZH_HK("zh-HK", "zh", "HK"),
    MS_MY("ms-MY", "ms", "MY");

    companion object {
        /** The code whose tag equals [tag] (case ignored, "_" read as "-"), or null. */
        @JvmStatic
        fun findByTag(tag: String?): LocaleCode? =
            entries.firstOrNull { it.value.equals(tag?.replace('_', '-'), true) }

        @JvmStatic
        fun fromCode(tag: String?): LocaleCode? = findByTag(tag)
    }
}
