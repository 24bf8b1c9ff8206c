/*
 * Kotlin callback taking the selected tab index. It looks up the activity through the fragment at
 * each call rather than holding it.
 */
package app.product.listeners;

import androidx.fragment.app.FragmentActivity;

import com.torlanix.product.ProductIndexListener;
import com.torlanix.product.firstscreen.ProductFirstScreenFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

/**
 * Forwards the selected index to the hosting activity.
 */

public final class TabSelectListener implements Function1<Integer, Unit> {
    public final ProductFirstScreenFragment fragment;

    public TabSelectListener(
            ProductFirstScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer item) {
        ProductFirstScreenFragment fragment = this.fragment;
        FragmentActivity activity = fragment.getActivity();
        // Only activities implementing ProductIndexListener are told. A detached fragment yields a
        // null activity, which fails this check, so the call is skipped.
        if (activity instanceof ProductIndexListener) {
            ((ProductIndexListener) activity).onIndexChanged(item);
        }
        // A Kotlin Function1 returning Unit must still return a value, so the Unit singleton is
        // returned.
        return Unit.INSTANCE;
    }
}
