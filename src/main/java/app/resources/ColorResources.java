package app.resources;

/** Issue #22: colour ids for app.callbacks' dialogs, taken from the generated R. */
public final class ColorResources {
    public static int ui_default = com.torlanix.R.color.ui_default;
}
