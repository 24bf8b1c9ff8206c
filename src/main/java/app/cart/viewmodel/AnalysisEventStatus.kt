package app.cart.viewmodel

/** The steps of one add-to-cart from a product card, as add-to-cart analysis records them. */
sealed class AnalysisEventStatus {
    /** The cart button was tapped. */
    object Start : AnalysisEventStatus()

    /** The add-to-cart ended. */
    sealed class Finished : AnalysisEventStatus() {
        /** The card's product page was opened instead. */
        object RedirectToProductPage : Finished()

        /** The quantity control settled on [qty]. */
        data class DebounceTimeout(val qty: Int) : Finished()
    }
}
