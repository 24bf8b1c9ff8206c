package app.callbacks;

/**
 * A forced logout for this app version, with the server's message.
 */
public final class UnbindConfirmEvent {
    public final String message;

    public UnbindConfirmEvent(String message) {
        this.message = message;
    }
}
