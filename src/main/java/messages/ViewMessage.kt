package messages

/** A message a view shows. */
sealed class ViewMessage {
    class Text(val text: String) : ViewMessage()
}
