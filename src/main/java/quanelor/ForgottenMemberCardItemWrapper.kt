/*
 * Card list entry; isSelected is mutable and starts as true.
 */
package quanelor

data class ForgottenMemberCardItemWrapper(
    val code: String,
    val title: String,
    val cardImageUrl: String,
    var isSelected: Boolean = true,
)
