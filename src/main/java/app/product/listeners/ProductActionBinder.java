/*
 * Wraps the product first-screen fragment as a share callback for the share controller. It
 * overrides none of the callback's methods itself.
 */
package app.product.listeners;

import app.product.viewholder.ShareController;

import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

public final class ProductActionBinder implements ShareController.ShareCallback {
    public final ProductFirstScreenFragment fragment;

    public ProductActionBinder(
            ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

}
