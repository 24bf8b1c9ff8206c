/*
 * Hides the fragment's loading view like HideViewRunnable does, but reaches the fragment through a
 * BindingObserver's fragment field.
 */
package app.memberbinding;

import android.view.View;

import com.torlanix.brivanor.memberbinding.MemberBindingFragment;

public final class NestedHideViewRunnable implements Runnable {

    public final MemberBindingFragment.BindingObserver owner;

    public NestedHideViewRunnable(MemberBindingFragment.BindingObserver owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fragment.loadingView.setVisibility(View.GONE);
    }
}
