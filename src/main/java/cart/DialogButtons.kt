package cart

/** A cart dialog's buttons: each [Button] has its text and what it does. */
class DialogButtons(val buttons: List<Button>) {
    class Button(val text: String, val handler: () -> Unit)
}
