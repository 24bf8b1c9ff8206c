/*
 * Mutable boolean box, false until set, that ClearFlagRunnable resets.
 */
package app.callbacks;

public final class FlagHolder {
    public boolean enabled;
}
