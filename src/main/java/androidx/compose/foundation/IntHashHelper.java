package androidx.compose.foundation;

public final class IntHashHelper {
    /**
     * Integer.hashCode(i) is i, so (2 + 3) * 31 = 155.
     */
    public static int combineIntHash(int i, int i2, int i3) {
        return ((Integer.hashCode(i) + i2) * i3) + 0;
    }
}
