/*
 * Kotlin Function1 that casts its argument to BackPressHandler, calls its back-press handling and
 * returns null.
 */
package app.callbacks;

import app.util.BackPressHandler;

import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function1 {
    @Override
    public final Object invoke(Object object) {
        BackPressHandler addCallback = (BackPressHandler) object;
        addCallback.handleBackPressed();
        return null;
    }
}
