package gr;

/**
 * The one "no value" result of a handler that returns nothing.
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();

    private NoValue() {
    }
}
