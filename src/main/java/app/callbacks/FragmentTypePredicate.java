/*
 * Stream filter keeping fragments that implement BackPressHandler; a null input tests false.
 */
package app.callbacks;

import androidx.fragment.app.Fragment;

import app.util.BackPressHandler;

import java.util.function.Predicate;

public final class FragmentTypePredicate implements Predicate {

    @Override
    public boolean test(Object o) {
        Fragment fragment = (Fragment) o;
        return fragment instanceof BackPressHandler;
    }
}
