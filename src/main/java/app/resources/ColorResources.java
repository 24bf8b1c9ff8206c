package app.resources;

/** Colour ids for app.callbacks' dialogs, taken from the generated R. */
public final class ColorResources {
    public static int ui_default = com.torlanix.R.color.ui_default;
}
