/*
 * Two-way outcome callback: onResult receives a ReturnCode, and onError receives a throwable that
 * may be null.
 */
package callback;

import androidx.annotation.Nullable;

import com.torlanix.data.model.apiresponse.ReturnCode;

public interface ResultCallback
{
  public abstract void onResult(ReturnCode paramReturnCode);
  
  public abstract void onError(@Nullable Throwable paramThrowable);
}
