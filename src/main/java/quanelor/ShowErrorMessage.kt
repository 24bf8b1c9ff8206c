/*
 * Error event with an optional message and a flag for whether to go back.
 */
package quanelor

internal data class ShowErrorMessage(
    val message: String? = null,
    val shouldGoBack: Boolean = false
) {
    constructor(shouldGoBack: Boolean) : this(null, shouldGoBack)
}
