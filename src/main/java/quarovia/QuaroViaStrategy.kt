package quarovia

import platform.SuppressionStrategyBase

/**
 * Adds suppressed exceptions through [Throwable.addSuppressed], falling back to
 * [SuppressionStrategyBase] when the reported Android SDK level is below 19.
 */
open class QuaroViaStrategy : SuppressionStrategyBase() {
    override fun suppress(cause: Throwable, exception: Throwable) {
        val sdkInt = SdkVersionHolder.sdkInt
        // An unknown SDK level (null) counts as new enough for addSuppressed.
        if (sdkInt != null && sdkInt < 19) {
            super.suppress(cause, exception)
            return
        }
        cause.addSuppressed(exception)
    }

    object SdkVersionHolder {
        @JvmField
        val sdkInt: Int? = run {
            // Read by reflection, so a missing class, a non-Int value or a non-positive value
            // yields null.
            try {
                (Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int)
            } catch (t: Throwable) {
                null
            }?.takeIf { it > 0 }
        }
    }
}
