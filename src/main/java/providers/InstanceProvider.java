package providers;

/**
 * Hands out an instance of {@code T}; whether each call builds a new one or returns a kept one is
 * up to the implementation.
 */
public interface InstanceProvider<T> {
    T get();
}
