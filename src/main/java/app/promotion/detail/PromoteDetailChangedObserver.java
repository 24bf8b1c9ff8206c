/*
 * Refreshes the whole promotion detail list whenever the observed Boolean changes. The emitted
 * value is ignored, so the fragment's adapter must exist before the first emission.
 */
package app.promotion.detail;

import androidx.lifecycle.Observer;

import com.torlanix.module.promotion.ui.v1.PromoteActivityDetailFragmentV2;

public final class PromoteDetailChangedObserver implements Observer<Boolean> {

    public final PromoteActivityDetailFragmentV2 fragment;

    public PromoteDetailChangedObserver(PromoteActivityDetailFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Boolean result) {
        fragment.adapter.notifyDataSetChanged();
    }
}
