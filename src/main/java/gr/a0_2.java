package gr;

/**
 * The one "no value" result of a handler that returns nothing.
 */
public final class a0_2 {
    public static final a0_2 a = new a0_2();

    private a0_2() {
    }
}
