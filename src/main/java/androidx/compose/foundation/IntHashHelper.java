/*
 * Combines a seed int with a running hash, then scales by a multiplier.
 */
package androidx.compose.foundation;

public final class IntHashHelper {
    /**
     * Integer.hashCode(seed) is seed, so (2 + 3) * 31 = 155.
     */
    public static int combineIntHash(int seed, int hashed, int multiplier) {
        return ((Integer.hashCode(seed) + hashed) * multiplier) + 0;
    }
}
