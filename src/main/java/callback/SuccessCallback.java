/*
 * Single-method callback with no arguments, onSuccess.
 */
package callback;

public interface SuccessCallback
{
  public abstract void onSuccess();
}
