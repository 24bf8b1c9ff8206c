package app.wallet.ui;

/**
 * Android color resource ids. Fields are non-final, so the compiler does not inline these values
 * and they can be reassigned at runtime.
 */
public final class ColorIds {
    public static int black_100 = com.torlanix.R.color.black_100;
    public static int black_200 = com.torlanix.R.color.black_200;
    public static int black_300 = com.torlanix.R.color.black_300;
    public static int black_400 = com.torlanix.R.color.black_400;
    public static int black_500 = com.torlanix.R.color.black_500;
    public static int black_600 = com.torlanix.R.color.black_600;
    public static int black_700 = com.torlanix.R.color.black_700;
    public static int black_800 = com.torlanix.R.color.black_800;
    public static int black_900 = com.torlanix.R.color.black_900;
    public static int blue_100 = 2131099755;
    public static int blue_400 = 2131099756;
    public static int blue_500 = com.torlanix.R.color.blue_500;
    public static int default_blue = 2131099876;
    public static int green_500 = 2131099992;
    public static int neutral = 2131100674;
    public static int orange_500 = 2131100683;
    public static int red_500 = com.torlanix.R.color.red_500;
    public static int separator = 2131100717;
    public static int switch_activated = 2131100739;
    public static int transparent = 2131100760;
    public static int white = 2131100777;
}
