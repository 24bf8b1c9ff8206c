/*
 * Holds one integer resource identifier, set once when the class loads.
 */
package app.callbacks;

public final class RankIconRes {
    public static int rank_icons;

    static {
        rank_icons = 2130903046;
    }
}
