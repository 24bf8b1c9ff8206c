/*
 * A singleton predicate that returns false for any input it receives.
 */
package nullability

internal object AlwaysFalseExtractor : (Any) -> Boolean {
    override fun invoke(input: Any) = false
}
