package widget;

/**
 * View ids of the hint bubble, taken from the generated R.
 */
public final class ViewIds {
    public static int bubble_hint_message = com.torlanix.R.id.bubble_hint_message;
}
