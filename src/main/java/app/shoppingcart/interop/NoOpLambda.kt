/*
 * Function object whose call does nothing, with one shared INSTANCE to reuse.
 */
package app.shoppingcart.interop

class NoOpLambda : () -> Unit {
    override fun invoke() {
        // No-op
    }
    
    companion object {
        val INSTANCE = NoOpLambda()
    }
}
