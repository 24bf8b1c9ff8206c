package injection;

import providers.InstanceProvider;

/**
 * Wraps a provider so that its instance is built once, on the first {@link #get()}, and the same
 * instance is returned afterwards (also across threads).
 */
public final class DoubleCheck<T> implements InstanceProvider<T> {

    private static final Object UNINITIALIZED = new Object();

    private volatile InstanceProvider<T> delegate;
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(InstanceProvider<T> delegate) {
        this.delegate = delegate;
    }

    /** A single-instance provider over {@code delegate}; a DoubleCheck is returned as it is. */
    public static <T> InstanceProvider<T> provider(InstanceProvider<T> delegate) {
        if (delegate == null) {
            throw new NullPointerException("delegate");
        }
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    instance = result;
                    // The delegate is no longer needed once the instance is kept.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
