/*
 * Base MenuItemInfo for buttons labelled from a string resource; the constructor resolves the
 * subclass's resource id once and caches the text.
 */
package button.style;

import android.content.Context;

import androidx.annotation.StringRes;

import app.menu.MenuItemInfo;

public abstract class ButtonStyle implements MenuItemInfo {

    public final Context context;

    public final String text;

    public ButtonStyle(Context context) {
        this.context = context;
        // getTextResId runs before any subclass constructor body, so overrides must not read
        // subclass fields.
        this.text = context.getString(getTextResId());
    }

    @Override
    public final String getText() {
        return text;
    }

    @StringRes
    public abstract int getTextResId();

}
