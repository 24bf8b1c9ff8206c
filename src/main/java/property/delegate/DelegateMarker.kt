/*
 * Declares an empty generic marker interface whose D parameter is covariant.
 */
package property.delegate

public interface DelegateMarker<T, out D>
