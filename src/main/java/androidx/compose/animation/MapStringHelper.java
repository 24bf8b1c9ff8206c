/*
 * Appends a map's toString form and one character, returning the builder's whole contents.
 */
package androidx.compose.animation;

import java.util.Map;

public final class MapStringHelper {
    public static String appendMapToString(StringBuilder sb, Map hashMap, char c) {
        sb.append(hashMap);
        sb.append(c);
        return sb.toString();
    }
}
