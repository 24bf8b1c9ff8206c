/*
 * Focus listener whose handler has an empty body, so focus changes are ignored.
 */
package app.shoppingcart.salepage;

import android.view.View;

public final class EmptyFocusListener implements View.OnFocusChangeListener {

   @Override
   public final void onFocusChange(android.view.View view, boolean b) {
   }
}
