/*
 * Declares one callback, onNavigateBack, for back navigation.
 */
package app.cms

interface Navigator {
    fun onNavigateBack()
}
