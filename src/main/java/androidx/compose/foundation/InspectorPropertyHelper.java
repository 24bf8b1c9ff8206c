package androidx.compose.foundation;

import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

public final class InspectorPropertyHelper {
    /**
     * Sets value under name on the given sequence, then returns inspectorInfo's properties, which need
     * not be that same sequence.
     */
    public static ValueElementSequence addBooleanProperty(boolean value, ValueElementSequence valueElementSequence, String name, InspectorInfo inspectorInfo) {
        valueElementSequence.set(name, Boolean.valueOf(value));
        return inspectorInfo.getProperties();
    }
}
