/*
 * Declares a singleton object with no members, state or behavior of its own.
 */
package app.brivanor.cardmanager

object StabilityMarker
