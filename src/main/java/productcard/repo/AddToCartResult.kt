package productcard.repo

/** The server's answer to a card's add to cart: added, or refused with its message. */
sealed class AddToCartResult {
    object Success : AddToCartResult()

    open class Failure(val message: String) : AddToCartResult()

    /** A refusal as the repository reports it (a [Failure]). */
    class Error(message: String) : Failure(message)
}
