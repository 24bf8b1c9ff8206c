/*
 * Runnable that sets enabled to false on the FlagHolder it was given, whenever it runs.
 */
package app.callbacks;

public final class ClearFlagRunnable implements Runnable {
    public final FlagHolder flagHolder;

    public ClearFlagRunnable(FlagHolder flagHolder) {
        this.flagHolder = flagHolder;
    }

    @Override
    public final void run() {
        flagHolder.enabled = false;
    }
}
