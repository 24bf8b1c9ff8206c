/*
 * Wraps a fixed Float in a lambda that returns it on every call.
 */
package productbrand.category.ui

class FloatValueLambda(private val value: Float) : () -> Float {
    override fun invoke(): Float {
        return value
    }
}
