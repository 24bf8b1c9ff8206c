package resources;

/**
 * Transition animation ids used by the route definitions, taken from the generated R.
 */
public class Anim {
    public static int none_anim = com.torlanix.R.anim.none_anim;
    public static int enter_bottom = com.torlanix.R.anim.enter_bottom;
    public static int activity_enter_left = com.torlanix.R.anim.activity_enter_left;
}
