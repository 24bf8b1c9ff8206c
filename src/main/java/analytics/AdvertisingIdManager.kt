package analytics

/**
 * Stand-in for the advertising-id SDK client (ad SDKs are not rebuilt): the id is
 * empty until something sets it.
 */
class AdvertisingIdManager private constructor() {
    class Client {
        var id: String = ""

        fun getAdvertisingId(): String = id
    }

    @JvmField
    val client = Client()

    companion object {
        private val instance = AdvertisingIdManager()

        @JvmStatic
        fun getInstance(): AdvertisingIdManager = instance
    }
}
