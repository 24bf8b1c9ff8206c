package couponapi

import io.reactivex.functions.Consumer

/** Adds the collected items to [target]. */
class ListCollector<T>(private val target: MutableList<T>) : Consumer<List<T>> {
    override fun accept(items: List<T>) {
        target.addAll(items)
    }
}
