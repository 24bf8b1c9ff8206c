/*
 * Holds integer identifiers in public static fields that the static initializer sets once, when
 * the class is first loaded. The fields are not final, so any code can reassign them after that.
 */
package app.callbacks;

public final class AnimRes {
    public static int fade_in;
    public static int fade_out;
    public static int flipin;
    public static int flipin_reverse;
    public static int flipout;
    public static int flipout_reverse;
    public static int none_anim;
    public static int push_up_in;
    public static int push_up_out;
    public static int search_enter_top;
    public static int zoom_in;

    static {
        fade_in = 2130772002;
        fade_out = 2130772003;
        flipin = 2130772004;
        flipin_reverse = 2130772005;
        flipout = 2130772006;
        flipout_reverse = 2130772007;
        none_anim = 2130772028;
        push_up_in = 2130772029;
        push_up_out = 2130772030;
        search_enter_top = 2130772031;
        zoom_in = 2130772036;
    }
}
