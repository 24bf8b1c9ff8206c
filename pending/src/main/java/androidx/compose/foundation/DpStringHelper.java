/*
 * Appends a Dp value's text form followed by a trailing element to the given builder.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Dp;

public final class DpStringHelper {
    public static void appendDpString(float f, StringBuilder sb, String element) {
        sb.append(Dp.toString_impl(f));
        sb.append(element);
    }
}
