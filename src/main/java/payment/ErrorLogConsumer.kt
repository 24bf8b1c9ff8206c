package payment

import io.reactivex.functions.Consumer

/** The pay chain's error: handed to [log]. */
class ErrorLogConsumer(private val log: (Throwable) -> Unit) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        log(e)
    }
}
