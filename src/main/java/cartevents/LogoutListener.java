package cartevents;

/** Acts on the member state the cart found: log out, or the system is busy. */
public interface LogoutListener {
    void onMemberStateChecked(boolean shouldLogout, boolean isSystemBusy);
}
