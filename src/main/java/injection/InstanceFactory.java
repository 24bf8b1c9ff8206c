/*
 * Returns the instance given to create on every get and builds nothing. A null instance comes back
 * as null.
 */
package injection;

/** A provider of one given instance. */
public final class InstanceFactory<T> implements Provider<T> {
    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    public static <T> InstanceFactory<T> create(T instance) {
        return new InstanceFactory<>(instance);
    }

    @Override
    public T get() {
        return instance;
    }
}
