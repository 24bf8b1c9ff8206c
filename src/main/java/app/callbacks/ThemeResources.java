/*
 * Three integer constants, each assigned once when the static initializer runs on first use of the
 * class.
 */
package app.callbacks;

public final class ThemeResources {
    public static int bg_sidebar_card;
    public static int theme_json;
    public static int theme_json_old;

    static {
        ThemeResources.theme_json_old = 2131886085;
        ThemeResources.bg_sidebar_card = 2131886081;
        ThemeResources.theme_json = 2131886084;
    }
}
