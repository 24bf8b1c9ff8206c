/*
 * Joins member, name, separator, count and unit in that order. A null count appends "null", and a
 * null member throws NullPointerException.
 */
package app.text;

public final class TextConcat {

    public static StringBuilder concat(String member, String name, String sep, Integer count, String unit) {
        return new StringBuilder(member).append(name).append(sep).append(count).append(unit);
    }
}
