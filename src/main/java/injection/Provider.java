package injection;

import providers.InstanceProvider;

/**
 * A factory of the object graph: builds its instance from its module and the providers it was
 * given, on every {@link #get()} call.
 */
public interface Provider<T> extends InstanceProvider<T> {
}
