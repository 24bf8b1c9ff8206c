/*
 * Declares an empty class that has no members or behaviour.
 */
package cms.views

class StabilityMarker
