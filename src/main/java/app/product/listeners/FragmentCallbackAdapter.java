/*
 * Holds the product first-screen fragment for use as a FragmentCallbacks listener. It overrides
 * none of the listener's methods itself.
 */
package app.product.listeners;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import screen.FragmentCallbacks;

public final class FragmentCallbackAdapter implements FragmentCallbacks.Listener {

    public final ProductFirstScreenFragment fragment;

    public FragmentCallbackAdapter(ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

}
