/*
 * Holds color resource ids as literal integers, not references to the generated R class. Each
 * literal works only while it equals the id the resource build assigns to that name; otherwise a
 * lookup returns another color or finds none.
 */
package app.wallet.ui;

public final class ColorIds {
    /**
     * The fields are not final, so code can reassign them at run time, and each read sees the
     * current value.
     */
    public static int black_100 = 2131099746;
    public static int black_200 = 2131099747;
    public static int black_300 = 2131099748;
    public static int black_400 = 2131099749;
    public static int black_500 = 2131099750;
    public static int black_600 = 2131099751;
    public static int black_700 = 2131099752;
    public static int black_800 = 2131099753;
    public static int black_900 = 2131099754;
    public static int blue_100 = 2131099755;
    public static int blue_400 = 2131099756;
    public static int blue_500 = 2131099757;
    public static int default_blue = 2131099876;
    public static int green_500 = 2131099992;
    public static int neutral = 2131100674;
    public static int orange_500 = 2131100683;
    public static int red_500 = 2131100702;
    public static int separator = 2131100717;
    public static int switch_activated = 2131100739;
    public static int transparent = 2131100760;
    public static int white = 2131100777;
}
