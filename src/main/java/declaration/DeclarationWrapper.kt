package declaration

/** A row of the offline-pay declaration list. */
sealed class DeclarationWrapper {
    /** The list's opening hint. */
    object Hint : DeclarationWrapper()

    /** A declaration with a title and text; [visible] shows the divider under it. */
    class ContentDeclaration(val title: String, val content: String, val visible: Boolean) : DeclarationWrapper()

    /** A declaration with a title and an image. */
    class ImageDeclaration(val title: String, val image: String, val visible: Boolean) : DeclarationWrapper()
}
