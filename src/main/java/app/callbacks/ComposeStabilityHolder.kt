/*
 * Declares an empty singleton object with no members or behaviour.
 */
package app.callbacks

object ComposeStabilityHolder
