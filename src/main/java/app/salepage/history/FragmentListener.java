package app.salepage.history;

import callback.SuccessCallback;

/** A screen's listener of a call that ends in success. */
public interface FragmentListener extends SuccessCallback {
}
