package resources;

/**
 * String ids (analytics event names), taken from the generated R.
 */
public final class StringResources {
    public static int fa_first_open = com.torlanix.R.string.fa_first_open;
    public static int fa_app_open = com.torlanix.R.string.fa_app_open;
}
