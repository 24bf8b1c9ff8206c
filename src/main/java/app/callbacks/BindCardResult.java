package app.callbacks;

/**
 * One announcement for the main screen: its code (101/103 update, 105 close the app, 201 notice)
 * and the server's message.
 */
public final class BindCardResult {
    public final int code;
    public final String message;

    public BindCardResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
