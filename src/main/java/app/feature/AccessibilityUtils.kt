package app.feature

import app.callbacks.AppContextHolder
import com.torlanix.R
import com.torlanix.data.model.censor.CensorInfo

/**
 * The adult-content notice of the shop build. [censorMode] 1 means the build shows the notice, so
 * the settings are fetched at start-up and kept in the static fields below.
 */
class AccessibilityUtils private constructor() {

    val censorMode: Int
        get() = AppContextHolder.context.resources.getInteger(R.integer.censor_mode)

    /** Copies the fetched settings into the static fields; missing values keep their defaults. */
    fun parseCensorFieldData(censorInfo: CensorInfo) {
        expireTime = censorInfo.expireTime ?: 0L
        versionCode = censorInfo.versionCode ?: 0
        isCancelable = censorInfo.isCancelable ?: true
    }

    companion object {
        private val utils = AccessibilityUtils()

        @JvmStatic
        var expireTime: Long = 0L

        @JvmStatic
        var versionCode: Int = 0

        @JvmStatic
        var isCancelable: Boolean = true

        @JvmStatic
        fun getInstance(): AccessibilityUtils = utils
    }
}
