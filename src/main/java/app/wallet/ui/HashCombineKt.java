package app.wallet.ui;

/**
 * Holds a hash-combining helper.
 */
public final class HashCombineKt {
    // Delegates to the shared hash helper with multiplier 31.
    public static int combineHash(int seed, int hashed) {
        // Combines a running hash with the next field's hash using 31, as (seed + hashed) * 31.
        return androidx.compose.foundation.IntHashHelper.combineIntHash(seed, hashed, 31);
    }
}
