/*
 * Hides the fragment's loading view with GONE, so it takes no layout space. VipInfoLoader posts it
 * after showing its error dialog.
 */
package app.memberbinding;

import android.view.View;

import com.torlanix.brivanor.memberbinding.MemberBindingFragment;

public final class HideViewRunnable implements Runnable {

    public final MemberBindingFragment fragment;

    public HideViewRunnable(MemberBindingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadingView.setVisibility(View.GONE);
    }
}
