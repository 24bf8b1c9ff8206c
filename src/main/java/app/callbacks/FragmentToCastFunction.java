/*
 * Maps a fragment to BackPressHandler by cast. Inputs must first pass FragmentTypePredicate, or a
 * ClassCastException follows.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import app.util.BackPressHandler;

import java.util.function.Function;

public final class FragmentToCastFunction implements Function {

    @Override
    public Object apply(Object o) {
        Fragment fragment = (Fragment) o;
        return (BackPressHandler) fragment;
    }
}
