/*
 * Collects subscriptions in one CompositeDisposable. clear disposes every added subscription and
 * leaves the container open for later adds, unlike dispose.
 */
package app.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class CompositeDisposableHelper {

    public final CompositeDisposable disposables = new CompositeDisposable();

    public void add(Disposable disposable) {
        this.disposables.add(disposable);
    }

    public void clear() {
        this.disposables.clear();
    }
}
