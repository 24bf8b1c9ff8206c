package app.wallet.ui

/**
 * Content type of a lazy list item: looks the item up and gives no type.
 */
internal class OfflinePayContractFactory(private val viewState: List<*>) : (Int) -> Any? {
        override fun invoke(newState: Int): Any? {
            // The lookup still throws for an out-of-range index; every item gets the null type.
            viewState[newState]
            return null
        }
    }
