package app.security

/**
 * Result of the device security check at launch. [passed] is true only when the device is neither
 * rooted nor has USB debugging on.
 */
class DialogState(
    @JvmField val rooted: Boolean,
    @JvmField val usbDebuggingEnabled: Boolean
) {
    @JvmField
    val passed: Boolean = !rooted && !usbDebuggingEnabled
}
