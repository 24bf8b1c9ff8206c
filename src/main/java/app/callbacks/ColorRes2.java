package app.callbacks;

/** Colours (issue #16 gap), taken from the generated R. */
public final class ColorRes2 {
    public static int white = com.torlanix.R.color.white;
}
