package app.callbacks;

/** Colours, taken from the generated R. */
public final class ColorRes2 {
    public static int white = com.torlanix.R.color.white;
}
