package baseres;

/** Radio-mark strings of the card lists, taken from the generated R. */
public final class StringResources {
    public static int icon_radio_selected = com.torlanix.R.string.icon_radio_selected;
    public static int icon_radio_unselected = com.torlanix.R.string.icon_radio_unselected;
    public static int scheme_large_picture = com.torlanix.R.string.scheme_large_picture;
}
