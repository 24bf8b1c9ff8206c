package dialogs;

/** Read by DialogDismissListener so that this class gets initialized. */
public final class DialogHost {
    public static int clinitTrigger = 0;
}
