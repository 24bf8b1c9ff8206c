package app.util

/** The fields of the analytics event being put together; one shared builder for the app. */
class AgathaEventBuilder private constructor() {
    private val fields = LinkedHashMap<String, String>()

    /** Sets a field of the event, replacing an earlier value. */
    fun put(key: String, value: String): AgathaEventBuilder {
        synchronized(fields) { fields[key] = value }
        return this
    }

    companion object {
        private val builder = AgathaEventBuilder()

        @JvmStatic
        fun getInstance(): AgathaEventBuilder = builder
    }
}
