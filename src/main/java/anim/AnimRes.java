package anim;

/**
 * Transition animation ids of the side menu screen, taken from the generated R.
 */
public final class AnimRes {
    public static int activity_enter_left = com.torlanix.R.anim.activity_enter_left;
    public static int activity_leave_left = com.torlanix.R.anim.activity_leave_left;
}
