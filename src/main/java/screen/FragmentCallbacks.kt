package screen

/** Callbacks a product screen's fragment takes from its rows (app.product.listeners.FragmentCallbackAdapter). */
interface FragmentCallbacks {
    interface Listener
}
