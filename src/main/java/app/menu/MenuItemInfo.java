/*
 * Describes one menu entry: its label, icon resource, background drawable and position.
 */
package app.menu;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

public interface MenuItemInfo {
    String getText();

    @DrawableRes
    int getIcon();

    Drawable getBackground();

    int getPosition();
}
