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
}
