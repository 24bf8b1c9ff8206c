/*
 * Appends the text form of a packed Color value, then a suffix, to the given builder.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.Color;

public final class ColorStringHelper {
    public static void appendColorString(long j, StringBuilder sb, String str) {
        sb.append(Color.toString_impl(j));
        sb.append(str);
    }
}
