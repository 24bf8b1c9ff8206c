/*
 * Holds one integer constant, assigned once by the static initializer.
 */
package app.callbacks;

public final class LauncherResources {
    public static int ic_launcher;

    static {
        LauncherResources.ic_launcher = 2131755012;
    }
}
