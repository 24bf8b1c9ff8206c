package notify.listener;

import android.os.Bundle;

/** One tab of the notification pager: the fragment class it opens, its arguments and title. */
public final class TabItem {
    public final String className;
    public final Bundle arguments;
    public final String title;

    public TabItem(String className, Bundle arguments, String title) {
        this.className = className;
        this.arguments = arguments;
        this.title = title;
    }
}
