/*
 * Mutable holder pairing a view with an integer type that starts at 1.
 */
package app.category.ui;

import android.view.View;

public final class ViewTag {

    public View view;

    public int viewType = 1;
}
