/*
 * Builds prefix, decimal int, then char: ("size=", 4, ')') gives "size=4)".
 */
package androidx.compose.animation.core;

public final class StringAppendHelper {
    public static String appendIntChar(String prefix, int i, char c) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }
}
