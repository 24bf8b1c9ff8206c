/*
 * An image view that sizes itself to the full screen width, with a height that keeps the
 * drawable's aspect ratio, ignoring the parent's measure specs. Without a drawable it measures
 * 0×0.
 */
package com.torlanix.module.login.ui;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

public class SpLoginAdMobileImageView extends AppCompatImageView {
    /**
     * Returns the default display's width in pixels.
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size.x;
    }

    public SpLoginAdMobileImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();

        // With no drawable, the view collapses to zero size.
        if (drawable == null) {
            setMeasuredDimension(0, 0);
        } else {
            // The intrinsic size is converted to dp and rounded, and only the ratio is used later.
            // For example, a 1080×540 px drawable at density 3 becomes 360×180 dp.
            int heightOriginal = Math.round(drawable.getIntrinsicHeight() /
                    getResources().getDisplayMetrics().density);
            int widthOriginal = Math.round(drawable.getIntrinsicWidth() /
                    getResources().getDisplayMetrics().density);
            int width = getScreenWidth();
            // Float division, then truncation. Continuing the example, a 1440 px screen gives 1440
            // × (180/360) = 720 px of height.
            int height = (int) (width * ((float) heightOriginal / (float) widthOriginal));

            setMeasuredDimension(width, height);
        }
    }
}
