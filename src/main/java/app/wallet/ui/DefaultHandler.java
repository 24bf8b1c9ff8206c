/*
 * Stateless Handler implementation, used through the one shared instance in the static field.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultHandler implements Handler {
    public static final DefaultHandler instance = new DefaultHandler();
}
