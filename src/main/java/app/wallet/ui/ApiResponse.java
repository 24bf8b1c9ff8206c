/*
 * Abstract base for API response bodies, carrying one mutable public label string that starts as
 * null.
 */
package app.wallet.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public abstract class ApiResponse {

  public String label;

}
