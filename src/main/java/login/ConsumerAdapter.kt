package login

import io.reactivex.functions.Consumer

/**
 * Adapts a plain function to an RxJava Consumer; kind does not change behaviour.
 */
internal class ConsumerAdapter internal constructor(
    private val handler: (Any?) -> Unit,
    private val kind: Int
) : Consumer<Any?> {

    // Every kind forwards the received value to the handler unchanged
    override fun accept(input: Any?) {
        when (kind) {
            0 -> handler(input)
            else -> handler(input)
        }
    }
}
