package reactive;

/** A result a mapper of the coupon detail's load chain gives (FlatMapper, IndexedFlatMapper). */
public interface ObservableResult {
}
