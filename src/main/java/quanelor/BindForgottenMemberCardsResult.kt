/*
 * Holds how many card binds succeeded and how many failed in one batch.
 */
package quanelor

internal data class BindForgottenMemberCardsResult(
    val successCount: Int,
    val failCount: Int
)
