/*
 * Carries display-ready invite promotion fields; dateTime is preformatted text and shareUrl a
 * complete link.
 */
package invitecode

data class InviteInfoDataWrapper(
    val promotionEngineId: Long,
    val dateTime: String,
    val ruleTitle: String,
    val rules: List<String>,
    val rewardTitle: String,
    val rewards: List<String>,
    val shareDescription: String,
    val shareUrl: String
)
