package app.config

/** Whether the shop's home page is built by the CMS; set from the welcome data at start-up. */
class CmsConfig private constructor() {

    @Volatile
    var cmsState: Boolean = false
        private set

    fun setCmsState(state: Boolean) {
        cmsState = state
    }

    companion object {
        private val config = CmsConfig()

        @JvmStatic
        fun getInstance(): CmsConfig = config
    }
}
