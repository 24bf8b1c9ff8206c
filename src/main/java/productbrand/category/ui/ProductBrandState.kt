package productbrand.category.ui

/**
 * UI states of the brand page; Error carries its message as text.
 */
sealed class ProductBrandState {
    object Idle : ProductBrandState()
    class Error(val error: String) : ProductBrandState()
    object Empty : ProductBrandState()

    /** The message of an error; empty otherwise. */
    val text: String get() = if (this is Error) error else ""
}
