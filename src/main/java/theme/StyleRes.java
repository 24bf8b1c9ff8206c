package theme;

/** Dialog styles: the LINE binding pop-ups' theme. */
public final class StyleRes {
    public static int CustomDialogFragment = com.torlanix.R.style.LineBindingDialogTheme;
}
