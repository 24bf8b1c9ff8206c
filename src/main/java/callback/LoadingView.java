/*
 * Callbacks that let loading code toggle progress, show a message, or show emptiness.
 */
package callback;

public interface LoadingView
{
  public abstract void showProgress();
  
  public abstract void hideProgress();
  
  public abstract void showMessage(String paramString);
  
  public abstract void showEmpty();
}
