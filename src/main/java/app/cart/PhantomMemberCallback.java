package app.cart;

/** Gets the phantom-member check's result. */
public interface PhantomMemberCallback {
    void onPhantomMemberChecked(boolean isPhantomMember, boolean failed);
}
