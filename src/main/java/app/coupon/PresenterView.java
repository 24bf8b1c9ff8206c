package app.coupon;

/**
 * T is the presenter type that implementations receive through setPresenter.
 */
public interface PresenterView<T> {
    /** Assign the presenter implementation. */
    void setPresenter(T presenter);
}
