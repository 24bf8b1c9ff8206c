/*
 * Concrete ApiResponse with no fields of its own, only the inherited label.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class DefaultAuthorizedBody extends ApiResponse {}
