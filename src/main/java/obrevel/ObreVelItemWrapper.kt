/*
 * One card row; isSelected is mutable so selection changes in place.
 */
package obrevel

data class ObreVelItemWrapper(
    val code: String,
    val title: String,
    val cardImageUrl: String,
    var isSelected: Boolean,
)
