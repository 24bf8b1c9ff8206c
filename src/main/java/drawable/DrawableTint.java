package drawable;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/** Tints drawables with state colours. */
public final class DrawableTint {

    private DrawableTint() {
    }

    /**
     * A tinted copy of [drawable]: [pressedColor] while pressed, [normalColor] otherwise. A null
     * drawable stays null.
     */
    public static Drawable tint(Drawable drawable, int normalColor, int pressedColor) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[]{}},
                new int[]{pressedColor, normalColor}));
        return wrapped;
    }

    /**
     * The drawable resource [drawableRes], tinted [normalColor], or [pressedColor] while pressed.
     */
    public static Drawable createTintedBackground(int drawableRes, int normalColor, int pressedColor) {
        return tint(androidx.core.content.ContextCompat.getDrawable(app.callbacks.AppContextHolder.context, drawableRes),
                normalColor, pressedColor);
    }

    /** The add-to-cart button's own background: the shop's colour, darker while pressed. */
    public static Drawable getDefaultBackground() {
        android.content.Context context = app.callbacks.AppContextHolder.context;
        return createTintedBackground(com.torlanix.R.drawable.btn_add_to_cart,
                context.getColor(com.torlanix.R.color.btn_add_to_cart),
                context.getColor(com.torlanix.R.color.btn_add_to_cart_pressed));
    }

    /** Tints the compound drawables of [view] ([index] -1: all of them) with [color]. */
    public static void tint(int color, android.widget.TextView view, int index) {
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        for (int i = 0; i < drawables.length; i++) {
            if (drawables[i] != null && (index == -1 || index == i)) {
                Drawable wrapped = DrawableCompat.wrap(drawables[i].mutate());
                DrawableCompat.setTint(wrapped, color);
            }
        }
        if (view instanceof android.widget.CompoundButton) {
            ((android.widget.CompoundButton) view).setButtonTintList(ColorStateList.valueOf(color));
        }
    }

    /** Tints the image of [view]: [pressedColor] while pressed, [normalColor] otherwise. */
    public static void applyTint(android.widget.ImageView view, int normalColor, int pressedColor) {
        view.setImageDrawable(tint(view.getDrawable(), normalColor, pressedColor));
    }
}
