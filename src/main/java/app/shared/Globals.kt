/*
 * Single mutable static slot for a VerificationListener, null until assigned.
 */
package app.shared

class Globals {
    companion object {
        @JvmField
        var instance: VerificationListener? = null
    }
}
