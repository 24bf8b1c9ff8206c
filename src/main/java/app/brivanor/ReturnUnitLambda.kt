/*
 * Stateless singleton callback that takes no arguments, does nothing and returns Unit.
 */
package app.brivanor

object ReturnUnitLambda : () -> Unit {
    override fun invoke() = Unit
}
