/*
 * Single callback that receives a Toolbar to act on.
 */
package toolbar;

import androidx.appcompat.widget.Toolbar;

public interface ToolbarCallback {
    void apply(Toolbar toolbar);
}
