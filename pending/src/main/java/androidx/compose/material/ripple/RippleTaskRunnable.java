/*
 * Runs one of two static routines on the stored target, chosen by a type code fixed at
 * construction.
 */
package androidx.compose.material.ripple;

import androidx.room.MultiInstanceInvalidationClient;

public final class RippleTaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public RippleTaskRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 calls RippleHostView.a; every other value treats the target as a
        // MultiInstanceInvalidationClient, so a mismatched target throws ClassCastException.
        switch (this.type) {
            case 0:
                RippleHostView.a((RippleHostView) this.target);
                return;
            default:
                MultiInstanceInvalidationClient.a((MultiInstanceInvalidationClient) this.target);
                return;
        }
    }
}
