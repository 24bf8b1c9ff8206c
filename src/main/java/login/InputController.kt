package login

import app.rx.CompositeDisposableHelper

/**
 * The login page's running requests (phone checks, country lists): [release] drops them when the
 * page's view goes away, so no late result reaches a destroyed view.
 */
class InputController(private val disposables: CompositeDisposableHelper) {

    fun release() {
        disposables.clear()
    }
}
