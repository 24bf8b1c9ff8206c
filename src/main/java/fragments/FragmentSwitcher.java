package fragments;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows {@link #fragment} in the container {@link #containerId} of an activity, in place of the
 * fragment that is there.
 */
public final class FragmentSwitcher {
    public Fragment fragment;
    public int containerId;

    public void show(FragmentActivity activity) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment)
                .commit();
    }
}
