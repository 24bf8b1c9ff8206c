/*
 * Saves the canvas state and returns the transform; the caller must restore the canvas afterwards
 * to balance the save.
 */
package androidx.compose.foundation;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;

public final class DrawContextHelper {
    public static DrawTransform saveAndGetTransform(DrawContext drawContext) {
        drawContext.getCanvas().save();
        return drawContext.getTransform();
    }
}
