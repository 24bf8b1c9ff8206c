package app.resources;

/** Layout ids for app.callbacks' dialogs, taken from the generated R. */
public final class LayoutResources {
    public static int blur_notify_dialog_layout = com.torlanix.R.layout.blur_notify_dialog_layout;
}
