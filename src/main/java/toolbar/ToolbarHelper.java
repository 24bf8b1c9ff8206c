/*
 * Lazily created shared ToolbarCallback that forwards apply to a listener set on it. getInstance
 * uses double-checked locking on a volatile field, so concurrent first calls still build only one
 * instance. The listener must be assigned before apply is called; otherwise apply throws
 * NullPointerException.
 */
package toolbar;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarHelper implements ToolbarCallback {
    public static volatile ToolbarHelper instance;

    public static ToolbarHelper getInstance() {
        if (instance == null) {
            synchronized (ToolbarHelper.class) {
                if (instance == null) {
                    instance = new ToolbarHelper();
                }
            }
        }
        return instance;
    }

    public ToolbarCallback listener;

    @Override
    public final void apply(Toolbar toolbar) {
        this.listener.apply(toolbar);
    }
}
