package app.lang;

/**
 * The value Java callbacks return where Kotlin expects Unit.
 */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private UnitValue() {
    }
}
