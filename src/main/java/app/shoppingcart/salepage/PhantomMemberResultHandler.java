package app.shoppingcart.salepage;

import app.cart.PhantomMemberCallback;

/** Hands the phantom-member result to the cart's member-state handling (phantom: log out; failed: system busy). */
public final class PhantomMemberResultHandler implements PhantomMemberCallback {

    public final cartevents.LogoutListener listener;

    public PhantomMemberResultHandler(cartevents.LogoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPhantomMemberChecked(boolean isPhantomMember, boolean failed) {
        listener.onMemberStateChecked(isPhantomMember, failed);
    }
}
