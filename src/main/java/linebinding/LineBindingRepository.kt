package linebinding

/**
 * Process-wide repository for the LINE account binding; created on first use.
 */
class LineBindingRepository private constructor() {
    companion object {
        @Volatile
        private var repository: LineBindingRepository? = null

        @JvmStatic
        fun getInstance(): LineBindingRepository =
            repository ?: synchronized(this) {
                repository ?: LineBindingRepository().also { repository = it }
            }
    }
}
