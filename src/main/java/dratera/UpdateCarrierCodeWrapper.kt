/*
 * Carries a carrier code update's success flag and optional message.
 */
package dratera

data class UpdateCarrierCodeWrapper(
    val isSuccess: Boolean,
    val message: String?
)
