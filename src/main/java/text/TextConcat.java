/*
 * Joins three strings, the list's string form and a final string into a new StringBuilder. For
 * example, a, b, c, an ArrayList [1, 2] and d give abc[1, 2]d.
 */
package text;

import java.util.List;

public final class TextConcat {
    public static StringBuilder concat(
            String A1,
            String A2,
            String A3,
            List dayList,
            String a4
    ) {

        return new StringBuilder(A1)
                .append(A2)
                .append(A3)
                .append(dayList)
                .append(a4);
    }
}
