package app.wallet.ui;

/** Hash helper of the pay page's theme. */
final class HashCodes {
    private HashCodes() {
    }

    /** Adds [value] to [hash] and moves the result one step, as data classes combine fields. */
    static int combine(int value, int hash) {
        return (hash + Integer.hashCode(value)) * 31;
    }
}
