/*
 * Builds a new IntOffset whose x is others and whose y is the packed offset's y shifted by value.
 */
package androidx.compose.animation;

import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;

public final class IntOffsetHelper {
    public static long offsetIntOffsetY(long intOffset, int value, int others) {
        return IntOffsetKt.IntOffset(others, IntOffset.getY_impl(intOffset) + value);
    }
}
